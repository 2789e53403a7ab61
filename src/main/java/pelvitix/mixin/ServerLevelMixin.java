package pelvitix.mixin;

import pelvitix.raid.rift.IRiftRaid;
import pelvitix.raid.rift.RiftRaid;
import pelvitix.raid.rift.RiftRaids;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.world.RandomSequences;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.ServerLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a per-level rift raid manager to every ServerLevel, reachable through IRiftRaid by casting
 * a ServerLevel to that interface.
 */
@Mixin(ServerLevel.class)
public class ServerLevelMixin implements IRiftRaid {
    
    public RiftRaids riftRaids;

    /**
     * Runs at the constructor's tail so the level is fully built before RiftRaids is given it.
     * Saved data is read with RiftRaids.load when present, otherwise a fresh RiftRaids is made,
     * keyed by a file id derived from the level's dimension type.
     */
    @Inject(method = "<init>", at = @At(value = "TAIL"))
    private void init (MinecraftServer server, Executor dispatcher, LevelStorageSource.LevelStorageAccess levelStorageAccess, ServerLevelData serverLevelData, ResourceKey<Level> dimension, LevelStem levelStem, ChunkProgressListener progressListener, boolean isDebug, long biomeZoomSeed, List<CustomSpawner> customSpawners, boolean tickTime, RandomSequences randomSequences, CallbackInfo callback) {
        this.riftRaids = ((ServerLevel)(Object)this).m_8895_().m_164861_(tag -> {
            return RiftRaids.load((ServerLevel)(Object)this, tag);
        }, () -> {
            return new RiftRaids((ServerLevel)(Object)this);
        }, RiftRaids.getFileId(((ServerLevel)(Object)this).m_204156_()));
    }
    /**
     * Ticks raids after the level's own tick work each server tick, so raid logic sees this tick's
     * world state.
     */
    @Inject(method = "tick", at = @At(value = "TAIL"))
    private void tick (BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        this.riftRaids.tick();
    }

    @Override
    public RiftRaids getRiftRaids() {
        return riftRaids;
    }

    /**
     * Returns null when no raid is near pos. The limit is passed squared: 96*96 = 9216.
     */
    @Override
    public @Nullable RiftRaid getRiftRaidAt(BlockPos pos) {
        return this.riftRaids.getNearbyRaid(pos, 96*96);
    }
}

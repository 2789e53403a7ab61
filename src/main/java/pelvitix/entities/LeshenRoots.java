/*
 * Stationary entity that traps players standing in its block. Each tick, every player inside the
 * one-block box at its position takes 8 damage. From tick 7 on, that player's velocity is also
 * zeroed each tick. The roots sound plays at tick 6, and the entity removes itself after 120 +
 * duration ticks. Duration and an optional target UUID are saved with it, and one animation
 * controller plays "spawn" once and holds its last frame.
 */
package pelvitix.entities;

import pelvitix.init.ModEntities;
import pelvitix.init.ModSounds;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LeshenRoots extends Entity implements GeoEntity {

    /**
     * Extra lifetime on top of a fixed 120 ticks; a saved tag without "Duration" reads back as 0,
     * leaving only the 120-tick base.
     */
    private int duration = 900;
    @Nullable
    private UUID targetUUID;

    public LeshenRoots(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    public LeshenRoots(Level level) {
        this(ModEntities.LESHEN_ROOTS.get(), level);
    }

    public void setTarget(UUID pl) {
        targetUUID = pl;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The box is the single block cube at the entity's block position.
        List<Player> players = this.m_9236_().m_45976_(Player.class, new AABB(m_20183_()));
        for (Player player : players) {
            // The sound plays once for each player inside at tick 6, and not at all if nobody is
            // inside then.
            if (f_19797_ == 6) m_216990_(ModSounds.LESHEN_ROOTS.get());
            if (f_19797_ >= 7) {
                // Zeroing velocity every tick from tick 7 on holds the player in place.
                player.m_20256_(Vec3.f_82478_);
            }
            // Damage applies on every tick a player is inside, from the first tick on.
            player.m_6469_(player.m_269291_().m_269264_(), 8);
        }
        // With the default 900, removal happens at tick 1020.
        if (f_19797_ >= 120 + duration) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        duration = tag.m_128451_("Duration");
        // Target is read only when the tag holds a UUID under that key, so loading a tag without
        // one keeps the current value.
        if (tag.m_128403_("Target")) {
            targetUUID = tag.m_128342_("Target");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Duration", duration);
        if (targetUUID != null) {
            tag.m_128362_("Target", targetUUID);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Transition length 0; holding the last frame leaves the roots in their final spawn pose.
        controllerRegistrar.add(new AnimationController(this, "controller", 0, cont -> {
            cont.setAnimation(RawAnimation.begin().then("spawn", Animation.LoopType.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
        }));
    }

    /**
     * One animation cache per entity, created when the entity is constructed.
     */
    private AnimatableInstanceCache factory = AzureLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}

// Stand-in for Minecraft's LevelAccessor: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_46961_(BlockPos pos, boolean dropBlock);

    boolean m_7967_(Entity entity);

    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /**
     * Abstract here; Minecraft's default queues the tick on the level's fluid ticks.
     */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    Difficulty m_46791_();

    DifficultyInstance m_6436_(BlockPos pos);

    RandomSource m_213780_();

    @Nullable
    MinecraftServer m_7654_();

    /**
     * Abstract here; Minecraft's default forwards to levelEvent with a null player.
     */
    void m_46796_(int type, BlockPos pos, int data);

    void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos);

    <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);

    List<? extends Player> m_6907_();

    @Nullable
    Player m_46003_(UUID uuid);

    @Nullable
    Player m_45924_(double x, double y, double z, double distance, boolean excludeCreative);
}

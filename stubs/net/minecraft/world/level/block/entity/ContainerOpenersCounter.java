// Stand-in for Minecraft's ContainerOpenersCounter: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

// Counts the players that have a container open and reports the first opening and the last closing.
public abstract class ContainerOpenersCounter {
    private int openCount;

    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int previousCount, int newCount);

    protected abstract boolean m_142718_(Player player);

    /**
     * Unlike Minecraft, the first opening here sends no game event and schedules no later recount.
     */
    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
        int previous = openCount++;
        if (previous == 0) m_142292_(level, pos, state);
        m_142148_(level, pos, state, previous, openCount);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
        if (openCount == 0) return;
        int previous = openCount--;
        if (openCount == 0) m_142289_(level, pos, state);
        m_142148_(level, pos, state, previous, openCount);
    }

    // Counts again the players near the container that have it open.
    public void m_155476_(Level level, BlockPos pos, BlockState state) {
        double r = 5.0D;
        AABB area = new AABB(pos.m_123341_() - r, pos.m_123342_() - r, pos.m_123343_() - r, pos.m_123341_() + 1 + r, pos.m_123342_() + 1 + r, pos.m_123343_() + 1 + r);
        int count = 0;
        for (Player player : level.m_45976_(Player.class, area)) {
            if (m_142718_(player)) count++;
        }
        int previous = openCount;
        if (previous == count) return;
        openCount = count;
        if (previous == 0) m_142292_(level, pos, state);
        if (count == 0) m_142289_(level, pos, state);
        m_142148_(level, pos, state, previous, count);
    }
}

// Stand-in for Minecraft's PositionTracker: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public interface PositionTracker {
    Vec3 m_7024_();

    BlockPos m_6675_();
}

// Stand-in for Minecraft's WalkTarget: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.behavior.PositionTracker;

public class WalkTarget {
    private final PositionTracker target;
    private final float speedModifier;
    private final int closeEnoughDist;

    /**
     * Only the block form exists here; Minecraft can also build one from a vector, an entity or a
     * tracker.
     */
    public WalkTarget(BlockPos target, float speedModifier, int closeEnoughDist) {
        this.target = new BlockPosTracker(target);
        this.speedModifier = speedModifier;
        this.closeEnoughDist = closeEnoughDist;
    }

    public PositionTracker m_26420_() {
        return target;
    }

    // getSpeedModifier
    public float m_26421_() {
        return speedModifier;
    }

    // getCloseEnoughDist
    public int m_26422_() {
        return closeEnoughDist;
    }
}

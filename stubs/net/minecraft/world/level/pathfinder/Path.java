// Stand-in for Minecraft's Path: only what witcherworld calls; not the real class.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;

    public Path(BlockPos target) {
        this.target = target;
    }

    public BlockPos m_77406_() {
        return target;
    }
}

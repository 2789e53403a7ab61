// Stand-in for Minecraft's Mirror: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    // The turn that mirrors a facing: LEFT_RIGHT flips north and south, FRONT_BACK flips east and west.
    public Rotation m_54846_(Direction direction) {
        boolean northSouth = direction == Direction.NORTH || direction == Direction.SOUTH;
        boolean eastWest = direction == Direction.EAST || direction == Direction.WEST;
        if ((this == LEFT_RIGHT && northSouth) || (this == FRONT_BACK && eastWest)) return Rotation.CLOCKWISE_180;
        return Rotation.NONE;
    }
}

// Stand-in for Minecraft's Rotation: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2),
    COUNTERCLOCKWISE_90(3);

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    // Turns a horizontal direction clockwise by this rotation; up and down stay.
    public Direction m_55954_(Direction direction) {
        if (direction == Direction.UP || direction == Direction.DOWN) return direction;
        Direction d = direction;
        for (int i = 0; i < quarterTurns; i++) d = d.m_122427_();
        return d;
    }

    public static Rotation m_221990_(RandomSource random) {
        Rotation[] all = values();
        return all[random.m_188503_(all.length)];
    }
}

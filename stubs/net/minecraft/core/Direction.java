// Stand-in for Minecraft's Direction: only what witcherworld calls; not the real class.
package net.minecraft.core;

import net.minecraft.util.RandomSource;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int dx, dy, dz, data2d;

    Direction(int dx, int dy, int dz, int data2d) { this.dx = dx; this.dy = dy; this.dz = dz; this.data2d = data2d; }

    int stepX() { return dx; }
    int stepY() { return dy; }
    int stepZ() { return dz; }

    public Direction m_122424_() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    // getClockWise, seen from above: north, east, south, west
    public Direction m_122427_() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    // toYRot: south 0, west 90, north 180, east 270
    public float m_122435_() { return (float) ((data2d & 3) * 90); }

    // getNormal
    public Vec3i m_122436_() { return new Vec3i(dx, dy, dz); }

    // getRandom
    public static java.util.List<Direction> m_235667_(RandomSource random) {
        java.util.List<Direction> list = new java.util.ArrayList<>(java.util.List.of(values()));
        for (int i = list.size() - 1; i > 0; i--) java.util.Collections.swap(list, i, random.m_188503_(i + 1));
        return list;
    }

    public enum Axis { X, Y, Z }
}

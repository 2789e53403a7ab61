// Stand-in for Minecraft's BlockPos: only what witcherworld calls; not the real class.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    // containing
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }

    // asLong / of(long): 26 bits x, 26 bits z, 12 bits y
    public long m_121878_() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
    public static BlockPos m_122022_(long v) {
        return new BlockPos((int) (v << 0 >> 38), (int) (v << 52 >> 52), (int) (v << 26 >> 38));
    }

    private BlockPos offset(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7494_() { return offset(0, 1, 0); }
    public BlockPos m_6630_(int n) { return offset(0, n, 0); }
    public BlockPos m_7495_() { return offset(0, -1, 0); }
    public BlockPos m_121945_(Direction d) { return offset(d.stepX(), d.stepY(), d.stepZ()); }
    public BlockPos m_7949_() { return this; }
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); }
    // getCenter
    public Vec3 m_252807_() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }

    // betweenClosed over a box given by corners, each position a new BlockPos
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> l = new ArrayList<>();
        // The order here runs x fastest, then z, then y; Minecraft runs x fastest, then y, then z.
        for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
                for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) l.add(new BlockPos(x, y, z));
        return l;
    }
    public static Stream<BlockPos> m_121886_(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> l = new ArrayList<>();
        m_121976_(x1, y1, z1, x2, y2, z2).forEach(l::add);
        return l.stream();
    }
    public static Stream<BlockPos> m_121921_(AABB box) {
        return m_121886_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_));
    }
    // withinManhattan around a centre
    public static Iterable<BlockPos> m_121925_(BlockPos c, int rx, int ry, int rz) {
        List<BlockPos> l = new ArrayList<>();
        // Each position is a separate BlockPos, whereas Minecraft's iterator hands back one
        // mutable position that it keeps changing.
        for (BlockPos p : m_121976_(c.x - rx, c.y - ry, c.z - rz, c.x + rx, c.y + ry, c.z + rz))
            if (Math.abs(p.x - c.x) + Math.abs(p.y - c.y) + Math.abs(p.z - c.z) <= rx + ry + rz) l.add(p);
        l.sort((a, b) -> Integer.compare(a.m_123333_(c), b.m_123333_(c)));
        return l;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos(double x, double y, double z) { super(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }

        public MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public MutableBlockPos m_122184_(int dx, int dy, int dz) { return m_122178_(x + dx, y + dy, z + dz); }
        // setX, setY, setZ
        public MutableBlockPos m_142451_(int x) { this.x = x; return this; }
        public MutableBlockPos m_142448_(int y) { this.y = y; return this; }
        public MutableBlockPos m_142443_(int z) { this.z = z; return this; }
        public MutableBlockPos m_122173_(Direction d) { return m_122184_(d.stepX(), d.stepY(), d.stepZ()); }
        public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}

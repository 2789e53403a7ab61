// Stand-in for Minecraft's VoxelShape: only what witcherworld calls; not the real class.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

// A shape kept as the list of its boxes (block units, 0..1).
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    public List<AABB> m_83299_() {
        return boxes;
    }

    // highest coordinate along the axis; 0 when empty
    public double m_83297_(Direction.Axis axis) {
        // Minecraft gives negative infinity here, not 0.
        if (boxes.isEmpty()) return 0.0D;
        double max = Double.NEGATIVE_INFINITY;
        for (AABB b : boxes) {
            double v = switch (axis) {
                case X -> b.f_82291_;
                case Y -> b.f_82292_;
                case Z -> b.f_82293_;
            };
            max = Math.max(max, v);
        }
        return max;
    }
}

// Stand-in for Minecraft's ClipContext: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// A ray from one point to another, and what along it counts as a hit.
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final ClipContext.Block block;
    private final ClipContext.Fluid fluid;

    /**
     * The entity is ignored here; the game's collision check uses it.
     */
    public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
    }

    public Vec3 from() {
        return from;
    }

    public Vec3 to() {
        return to;
    }

    public ClipContext.Block block() {
        return block;
    }

    public ClipContext.Fluid fluid() {
        return fluid;
    }

    public enum Block {
        // Blocks with a collision shape stop the ray.
        COLLIDER
    }

    public enum Fluid {
        NONE,
        ANY
    }
}

// Stand-in for Minecraft's CollisionContext: only what witcherworld calls; not the real class.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}

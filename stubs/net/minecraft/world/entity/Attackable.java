// Stand-in for Minecraft's Attackable: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public interface Attackable {
    LivingEntity m_271686_();
}

// Stand-in for Minecraft's FlyingAnimal: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    boolean m_29443_();
}

// Stand-in for Minecraft's ContainerListener: only what witcherworld calls; not the real class.
package net.minecraft.world;

public interface ContainerListener {
    void m_5757_(Container container);
}

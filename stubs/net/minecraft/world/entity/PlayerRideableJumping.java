// Stand-in for Minecraft's PlayerRideableJumping: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    void m_7888_(int power);

    boolean m_7132_();
}

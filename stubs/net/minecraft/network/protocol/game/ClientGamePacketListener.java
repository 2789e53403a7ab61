// Stand-in for Minecraft's ClientGamePacketListener: only what witcherworld calls; not the real class.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}

// Stand-in for Minecraft's Packet: only what witcherworld calls; not the real interface.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

// Stand-in for Minecraft's Connection: only what witcherworld calls; not the real class.
package net.minecraft.network;

public class Connection {}

// Stand-in for Minecraft's ResourceProvider: only what witcherworld calls; not the real class.
package net.minecraft.server.packs.resources;

public interface ResourceProvider {
}

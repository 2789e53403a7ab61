// Stand-in for Minecraft's PreparableReloadListener: something that reloads from the data packs; the host calls reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    // Reads what it needs from the resources and applies it, at once.
    void reload(ResourceManager resourceManager);

    default String getName() { return getClass().getSimpleName(); }
}

// Stand-in for Minecraft's TextureManager: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The textures by location, made on first use. */
public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();

    // getTexture
    public AbstractTexture m_118506_(ResourceLocation path) {
        return this.byPath.computeIfAbsent(path, SimpleTexture::new);
    }
}

// Stand-in for Minecraft's SimpleTexture: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation f_118129_;

    public SimpleTexture(ResourceLocation location) {
        this.f_118129_ = location;
    }
}

// Stand-in for Minecraft's TextureAtlas: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture {
    // LOCATION_PARTICLES
    public static final ResourceLocation f_118260_ = new ResourceLocation("textures/atlas/particles.png");
}

/*
 * Draws hanged body block entities through AzureLib's geo renderer and a HangedBodyModel. Each
 * tile can store its own texture path, so the render type is rebuilt on every call from the
 * texture resolved for that tile, ignoring the texture argument.
 */
package pelvitix.blocks.render;

import pelvitix.blocks.tile.HangedBodyModel;
import pelvitix.blocks.tile.HangedBodyTile;

import mod.azure.azurelib.renderer.GeoBlockRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class HangedBodyRender extends GeoBlockRenderer<HangedBodyTile> {

    public HangedBodyRender() {
        super(new HangedBodyModel());
    }

    @Override
    public RenderType getRenderType(HangedBodyTile animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}

/*
 * Draws the deer post block entity through AzureLib's geo block renderer, using a DeerPostModel
 * created once per renderer. The render type is built from the texture resolved for the entity,
 * not from the texture argument passed in.
 */
package pelvitix.blocks.render;

import pelvitix.blocks.tile.DeerPostBlockEntity;
import pelvitix.blocks.tile.DeerPostModel;

import mod.azure.azurelib.renderer.GeoBlockRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class DeerPostRender extends GeoBlockRenderer<DeerPostBlockEntity> {

    public DeerPostRender() {
        super(new DeerPostModel());
    }

    @Override
    public RenderType getRenderType(DeerPostBlockEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

}

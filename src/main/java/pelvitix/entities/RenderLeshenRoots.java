/*
 * Renders LeshenRoots through azurelib using LeshenRootsModel. It replaces the render type with
 * one built from the texture that m_5478_ returns.
 */
package pelvitix.entities;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class RenderLeshenRoots extends GeoEntityRenderer<LeshenRoots> {

    public RenderLeshenRoots(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LeshenRootsModel());
    }

    @Override
    public RenderType getRenderType(LeshenRoots animatable, ResourceLocation texture,
            @Nullable MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is not used here. The location comes from m_5478_(animatable)
        // instead, so both paths end at the texture that lookup returns.
        return RenderType.m_110473_(m_5478_(animatable));
    }
}

package pelvitix.entities;

import pelvitix.init.ModRenderTypes;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class RenderRift extends GeoEntityRenderer<RiftEntity> {

    public RenderRift(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RiftModel());
    }

    /**
     * The rift is drawn with its own shader over its two textures (ModRenderTypes.rift()), so the
     * texture passed in is not used.
     */
    @Override
    public RenderType getRenderType(RiftEntity animatable, ResourceLocation texture,
            @Nullable MultiBufferSource bufferSource, float partialTick) {
        // The same render type for every rift and every frame; the texture, buffer source and
        // partialTick have no effect on it.
        return ModRenderTypes.rift();
    }
}

package pelvitix.entities.mobs.kikimore.worker;

import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.entities.mobs.kikimore.AbstractKikimore;
import pelvitix.entities.mobs.kikimore.KikimoreModel;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Shares KikimoreModel with the warrior and draws it at half size.
 */
public class RenderWorkerKikimore extends GeoEntityRenderer<AbstractKikimore> {

    public RenderWorkerKikimore(EntityRendererProvider.Context renderManager) {
        // Its own KikimoreModel instance, separate from the warrior renderer's.
        super(renderManager, new KikimoreModel());
    }

    @Override
    public void m_7392_(AbstractKikimore entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The worker's box (1.4 by 0.9) is about half the warrior's (3 by 1.8). The scale sits
        // between this push and the pop, so nothing drawn after it is shrunk.
        poseStack.m_85836_();
        // Equal factors on all three axes keep the shape and halve height and width alike.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        // Must follow super, or the 0.5 scale would carry into everything drawn afterwards.
        poseStack.m_85849_();
    }
}

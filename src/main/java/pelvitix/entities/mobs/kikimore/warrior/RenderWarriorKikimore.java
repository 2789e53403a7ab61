/*
 * Draws a warrior kikimore through the shared KikimoreModel at the model's own size.
 */
package pelvitix.entities.mobs.kikimore.warrior;

import pelvitix.entities.mobs.kikimore.AbstractKikimore;
import pelvitix.entities.mobs.kikimore.KikimoreModel;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Typed on AbstractKikimore because KikimoreModel serves every kikimore.
 */
public class RenderWarriorKikimore extends GeoEntityRenderer<AbstractKikimore> {

    public RenderWarriorKikimore(EntityRendererProvider.Context renderManager) {
        // No render override is added here, so there is no scaling, unlike the worker renderer's
        // half size.
        super(renderManager, new KikimoreModel());
    }
}

package pelvitix.entities.mobs.leshen;

import mod.azure.azurelib.model.DefaultedEntityGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The leshen's model, texture and animation files all derive from the witcherworld:leshen id.
 */
public class RenderLeshen extends GeoEntityRenderer<LeshenEntity> {

    public RenderLeshen(EntityRendererProvider.Context renderManager) {
        // All three leshen asset files are found through this id, so their names must match it.
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("witcherworld", "leshen")));
    }
}

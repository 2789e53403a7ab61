package pelvitix.entities.mobs.harpy;

import mod.azure.azurelib.model.DefaultedEntityGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The harpy's model, texture and animation files all derive from the witcherworld:harpy id.
 */
public class RenderHarpy extends GeoEntityRenderer<HarpyEntity> {

    public RenderHarpy(EntityRendererProvider.Context renderManager) {
        // The model, texture and animation paths all follow this id; the asset files must share
        // the name.
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("witcherworld", "harpy")));
    }
}

package pelvitix.entities.mobs;

import mod.azure.azurelib.model.DefaultedEntityGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The banshee's model, texture and animation files all derive from the witcherworld:banshee id.
 */
public class RenderBanshee extends GeoEntityRenderer<BansheeEntity> {

    public RenderBanshee(EntityRendererProvider.Context renderManager) {
        // Changing this id changes where the model, texture and animation files are looked up.
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("witcherworld", "banshee")));
    }
}

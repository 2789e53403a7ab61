package pelvitix.entities.mobs.wolf;

import mod.azure.azurelib.model.DefaultedEntityGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The wolf's model, texture and animation files all derive from the witcherworld:wolf id.
 */
public class RenderWolf extends GeoEntityRenderer<WolfEntity> {

    public RenderWolf(EntityRendererProvider.Context renderManager) {
        // Changing this id moves the model, texture and animation paths together, so all three
        // asset files must be renamed to match.
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("witcherworld", "wolf")));
    }
}

package pelvitix.entities.mobs.witcherwolf;

import mod.azure.azurelib.model.DefaultedEntityGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The witcher wolf's model, texture and animation files all derive from the witcherworld:witcher_wolf id.
 */
public class RenderWitcherWolf extends GeoEntityRenderer<WitcherWolf> {

    public RenderWitcherWolf(EntityRendererProvider.Context renderManager) {
        // The id keeps its underscore; the model, texture and animation files must be named
        // witcher_wolf too.
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("witcherworld", "witcher_wolf")));
    }
}

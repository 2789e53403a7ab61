package pelvitix.entities.mobs.drowned;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * DrownedModel picks the texture of the synced variant and turns the head out of water.
 */
public class RenderDrowned extends GeoEntityRenderer<DrownedEntity> {

    public RenderDrowned(EntityRendererProvider.Context renderManager) {
        // The variant texture and head turning come from DrownedModel; this renderer adds nothing
        // to them.
        super(renderManager, new DrownedModel());
    }
}

package pelvitix.entities.mobs.aracha;

import mod.azure.azurelib.model.DefaultedEntityGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The aracha's model, texture and animation files all derive from the witcherworld:aracha id.
 */
public class RenderAracha extends GeoEntityRenderer<ArachaEntity> {

    public RenderAracha(EntityRendererProvider.Context renderManager) {
        // This one id sets the paths of all three asset files, so renaming it means renaming them.
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("witcherworld", "aracha")));
    }
}

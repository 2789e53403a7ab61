/*
 * Supplies fixed witcherworld paths for the post geometry and sign post texture, returning the
 * same locations for every animatable and no animation resource.
 */
package pelvitix.blocks.tile;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

public class PostEntityModel extends GeoModel {
    @Override
    public ResourceLocation getModelResource(GeoAnimatable animatable) {
        return new ResourceLocation("witcherworld", "geo/post.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GeoAnimatable animatable) {
        return new ResourceLocation("witcherworld:textures/blocks/sign_post.png");

    }

    @Override
    public ResourceLocation getAnimationResource(GeoAnimatable animatable) {
        return null;
    }
}

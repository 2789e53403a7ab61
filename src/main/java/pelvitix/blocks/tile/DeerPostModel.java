/*
 * Supplies AzureLib with fixed witcherworld paths for the deer post geometry and texture and
 * returns no animation resource; DeerPostRender builds one of these and derives its render type
 * from the texture returned here.
 */
package pelvitix.blocks.tile;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

public class DeerPostModel extends GeoModel {
    @Override
    public ResourceLocation getModelResource(GeoAnimatable animatable) {
        return new ResourceLocation("witcherworld", "geo/deer_post.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GeoAnimatable animatable) {
        return new ResourceLocation("witcherworld:textures/block/deer_post.png");

    }

    @Override
    public ResourceLocation getAnimationResource(GeoAnimatable animatable) {
        return null;
    }
}

package pelvitix.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

public class LeshenRootsModel extends GeoModel<LeshenRoots> {
    @Override
    public ResourceLocation getModelResource(LeshenRoots object) {
        return new ResourceLocation("witcherworld", "geo/leshen_roots.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LeshenRoots object) {
        // The single-string "namespace:path" form names the same witcherworld namespace as the
        // two-argument calls beside it.
        return new ResourceLocation("witcherworld:textures/entity/leshen_roots.png");
    }

    @Override
    public ResourceLocation getAnimationResource(LeshenRoots animatable) {
        return new ResourceLocation("witcherworld", "animations/leshen_roots.animation.json");
    }
}

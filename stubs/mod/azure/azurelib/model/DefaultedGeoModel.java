// Stand-in for AzureLib's DefaultedGeoModel: only what witcherworld calls; not the real class.
package mod.azure.azurelib.model;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import net.minecraft.resources.ResourceLocation;

/** Derives the three file locations from one asset id and a sub-folder. */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation modelPath;
    private final ResourceLocation texturePath;
    private final ResourceLocation animationsPath;

    public DefaultedGeoModel(ResourceLocation assetSubpath) {
        String ns = assetSubpath.m_135827_();
        String path = assetSubpath.m_135815_();
        this.modelPath = new ResourceLocation(ns, "geo/" + subtype() + "/" + path + ".geo.json");
        this.texturePath = new ResourceLocation(ns, "textures/" + subtype() + "/" + path + ".png");
        this.animationsPath = new ResourceLocation(ns, "animations/" + subtype() + "/" + path + ".animation.json");
    }

    protected abstract String subtype();

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return this.modelPath;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return this.texturePath;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return this.animationsPath;
    }
}

// Stand-in for Forge's ModelFile: only what witcherworld calls; not the real class.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

/** A model that a generated model refers to. */
public abstract class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    /** A model taken as existing without checking. */
    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) {
            super(new ResourceLocation(location));
        }

        public UncheckedModelFile(ResourceLocation location) {
            super(location);
        }
    }
}

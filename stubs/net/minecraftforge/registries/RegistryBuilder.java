// Stand-in for Forge's RegistryBuilder: only what witcherworld calls; not the real class.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private ResourceLocation defaultKey;

    public RegistryBuilder<T> setName(ResourceLocation name) {
        // Ignored here, unlike Forge, which names the new registry with it.
        return this;
    }

    public RegistryBuilder<T> setMaxID(int max) {
        return this;
    }

    public RegistryBuilder<T> setDefaultKey(ResourceLocation key) {
        this.defaultKey = key;
        return this;
    }

    public ResourceLocation getDefaultKey() {
        return defaultKey;
    }
}

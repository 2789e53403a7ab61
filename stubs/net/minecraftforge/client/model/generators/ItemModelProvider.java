// Stand-in for Forge's ItemModelProvider: only what witcherworld calls; not the real class.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Data generation of item models: registerModels fills the builders, and each is written as assets/<namespace>/models/item/<name>.json. */
public abstract class ItemModelProvider implements DataProvider {
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();
    private final PackOutput output;

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        return CompletableFuture.allOf(generatedModels.values().stream()
                .map(model -> DataProvider.m_253162_(cache, model.toJson(), output.m_245114_().resolve("assets/" + model.getLocation().m_135827_() + "/models/" + model.getLocation().m_135815_() + ".json")))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Item Models: " + modid;
    }

    public ItemModelBuilder getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        // Forge puts "item/" in front only when the path has no "/", and marks the model as
        // generated with the ExistingFileHelper; this stub always prefixes and tracks nothing.
        ResourceLocation out = new ResourceLocation(loc.m_135827_(), "item/" + loc.m_135815_());
        return generatedModels.computeIfAbsent(out, ItemModelBuilder::new);
    }

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        // Forge's version resolves the parent through getExistingFile, which checks that it
        // exists; this stub wraps it unchecked.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }
}

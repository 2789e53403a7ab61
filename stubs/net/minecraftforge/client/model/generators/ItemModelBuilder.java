// Stand-in for Forge's ItemModelBuilder: only what witcherworld calls; not the real class.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/** An item model being generated: parent, textures and overrides. */
public class ItemModelBuilder extends ModelFile {
    private ModelFile parent;
    private final Map<String, String> textures = new LinkedHashMap<>();
    private final List<OverrideBuilder> overrides = new ArrayList<>();

    public ItemModelBuilder(ResourceLocation outputLocation) {
        super(outputLocation);
    }

    /**
     * Forge's builder rejects a null parent and calls assertExistence on it; this stub stores
     * whatever it is given, null included.
     */
    public ItemModelBuilder parent(ModelFile parent) {
        this.parent = parent;
        return this;
    }

    /**
     * Forge's builder checks through the ExistingFileHelper that the texture exists in a known
     * pack and throws if not; this stub records any location unchecked.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture.toString());
        return this;
    }

    public OverrideBuilder override() {
        OverrideBuilder b = new OverrideBuilder();
        overrides.add(b);
        return b;
    }

    // the model's JSON: parent, textures, then the overrides with their predicates
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject t = new JsonObject();
            textures.forEach(t::addProperty);
            json.add("textures", t);
        }
        if (!overrides.isEmpty()) {
            JsonArray list = new JsonArray();
            for (OverrideBuilder o : overrides) {
                JsonObject predicate = new JsonObject();
                o.predicates.forEach((key, value) -> predicate.addProperty(key.toString(), value));
                JsonObject entry = new JsonObject();
                entry.add("predicate", predicate);
                if (o.model != null) entry.addProperty("model", o.model.getLocation().toString());
                list.add(entry);
            }
            json.add("overrides", list);
        }
        return json;
    }

    public class OverrideBuilder {
        private ModelFile model;
        private final Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();

        public OverrideBuilder model(ModelFile model) {
            this.model = model;
            return this;
        }

        public OverrideBuilder predicate(ResourceLocation key, float value) {
            predicates.put(key, value);
            return this;
        }

        public ItemModelBuilder end() {
            return ItemModelBuilder.this;
        }
    }
}

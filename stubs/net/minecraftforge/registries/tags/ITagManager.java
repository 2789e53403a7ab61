// Stand-in for Forge's ITagManager: only what witcherworld calls; not the real class.
package net.minecraftforge.registries.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * The tags of one registry. A tag's members come from its data files on the classpath
 * (data/<ns>/tags/<registry folder>/<path>.json, every copy, "replace" honoured, "#tag" entries
 * followed), resolved against the registry each time they are asked for; ids not registered are left out.
 * bind() sets a tag's members outright instead.
 */
public class ITagManager<V> {
    private final ForgeRegistry<V> registry;
    private final Map<TagKey<V>, ITag<V>> tags = new ConcurrentHashMap<>();
    private final Map<ResourceLocation, List<String>> fileEntries = new ConcurrentHashMap<>();

    public ITagManager(ForgeRegistry<V> registry) {
        this.registry = registry;
    }

    public ITag<V> getTag(TagKey<V> key) {
        return tags.computeIfAbsent(key, k -> new ITag<>(k, () -> {
            Set<V> out = new LinkedHashSet<>();
            collect(k.location(), out, new LinkedHashSet<>());
            return new ArrayList<>(out);
        }));
    }

    public void bind(TagKey<V> key, Collection<V> values) {
        getTag(key).bind(values);
    }

    private void collect(ResourceLocation tag, Set<V> out, Set<ResourceLocation> seen) {
        if (!seen.add(tag)) return;
        // Unregistered ids and missing or cyclic tag references are skipped quietly; in the game,
        // a missing required entry or reference keeps the whole tag from loading.
        for (String entry : fileEntries.computeIfAbsent(tag, this::readFiles)) {
            if (entry.startsWith("#")) {
                collect(new ResourceLocation(entry.substring(1)), out, seen);
            } else {
                ResourceLocation id = new ResourceLocation(entry);
                if (registry.containsKey(id)) out.add(registry.getRaw(id));
            }
        }
    }

    private String folder() {
        // Only the registry's path names the folder, so a registry outside the minecraft namespace
        // reads tags/<path>; Forge uses tags/<namespace>/<path> for those registries.
        String p = registry.getRegistryName().m_135815_();
        return switch (p) {
            case "block", "item", "entity_type", "fluid", "game_event" -> p + "s";
            default -> p;
        };
    }

    private List<String> readFiles(ResourceLocation tag) {
        String name = "data/" + tag.m_135827_() + "/tags/" + folder() + "/" + tag.m_135815_() + ".json";
        List<String> entries = new ArrayList<>();
        try {
            Enumeration<URL> urls = ITagManager.class.getClassLoader().getResources(name);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        entries.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Reading tag " + name, e);
        }
        return entries;
    }
}

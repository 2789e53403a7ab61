// Stand-in for Minecraft's SimpleJsonResourceReloadListener: reads data/<namespace>/<folder>/*.json and hands the map to m_5787_.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    // Every JSON file of the folder, parsed; a file that does not parse is reported and left out.
    protected Map<ResourceLocation, JsonElement> prepare(ResourceManager manager) {
        Map<ResourceLocation, JsonElement> map = new HashMap<>();
        Map<ResourceLocation, Supplier<InputStream>> files;
        try {
            files = manager.listResources(directory, ".json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.forEach((id, open) -> {
            try (InputStream in = open.get(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonElement json = gson.fromJson(r, JsonElement.class);
                if (json != null && map.put(id, json) != null) throw new IllegalStateException("Duplicate data file ignored with ID " + id);
            } catch (IOException | JsonParseException | UncheckedIOException e) {
                System.err.println("Couldn't parse data file " + id + " from " + directory + ": " + e);
            }
        });
        return map;
    }

    // apply
    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager manager, ProfilerFiller profiler);

    public void reload(ResourceManager manager) {
        // Prepare and apply both run at once on the calling thread, with an empty profiler;
        // Minecraft prepares off the game thread through its reload executors and applies on the
        // game thread afterwards.
        m_5787_(prepare(manager), manager, ProfilerFiller.EMPTY);
    }
}

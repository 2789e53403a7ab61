// Stand-in for Minecraft's MinecraftServer: levels, players, scoreboard, commands and ticks, in one process; not the real class.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer implements CommandSource {
    // DEMO_SETTINGS
    public static final LevelSettings f_129743_ = new LevelSettings();

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Scoreboard scoreboard = new Scoreboard();
    private final Commands commands = new Commands();
    private final List<Component> consoleMessages = new ArrayList<>();

    // A server with an overworld.
    public MinecraftServer() {
        createLevel(Level.f_46428_);
    }

    // Adds (or returns) the level of a dimension.
    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, k -> newLevel(k, new LevelStem(new DimensionType(-64, 384, 0), new Holder.Reference<>(null, new Biome()))));
    }

    // The levels of the dimensions in the data (data/<ns>/dimension/*.json), as a server makes them when it
    // loads its world: the build range from the dimension type, the biome from the generator's biome source
    // (multi_noise: vanilla's rule, the entry whose parameters lie nearest the sampled climate point; with no
    // climate noise generated here the point is 0 everywhere, so one biome answers the whole level). The
    // biome must be in the data (worldgen/biome): the level has the registry's entry. No terrain is generated.
    public void createLevels(ResourceManager data) throws IOException {
        Map<ResourceLocation, Supplier<InputStream>> types = data.listResources("dimension_type", ".json");
        Set<ResourceLocation> biomes = data.listResources("worldgen/biome", ".json").keySet();
        for (Map.Entry<ResourceLocation, Supplier<InputStream>> e : data.listResources("dimension", ".json").entrySet()) {
            JsonObject dimension = read(e.getValue());
            JsonObject type = read(types.get(new ResourceLocation(dimension.get("type").getAsString())));
            ResourceLocation biome = null;
            double nearest = Double.MAX_VALUE;
            for (JsonElement entry : dimension.getAsJsonObject("generator").getAsJsonObject("biome_source").getAsJsonArray("biomes")) {
                JsonObject p = entry.getAsJsonObject().getAsJsonObject("parameters");
                double d = p.get("offset").getAsDouble() * p.get("offset").getAsDouble();
                for (String n : new String[]{"temperature", "humidity", "continentalness", "erosion", "weirdness", "depth"}) {
                    JsonElement r = p.get(n);
                    double min = r.isJsonArray() ? r.getAsJsonArray().get(0).getAsDouble() : r.getAsDouble();
                    double max = r.isJsonArray() ? r.getAsJsonArray().get(1).getAsDouble() : r.getAsDouble();
                    d += Math.pow(Math.max(0, Math.max(min, -max)), 2);
                }
                if (d < nearest) {
                    nearest = d;
                    biome = new ResourceLocation(entry.getAsJsonObject().get("biome").getAsString());
                }
            }
            if (!biomes.contains(biome)) throw new IllegalStateException("dimension " + e.getKey() + ": no biome " + biome + " in the data");
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, e.getKey());
            DimensionType dimensionType = new DimensionType(type.get("min_y").getAsInt(), type.get("height").getAsInt(), type.get("monster_spawn_block_light_limit").getAsInt());
            levels.put(key, newLevel(key, new LevelStem(dimensionType, BuiltInRegistries.registry(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, biome)))));
        }
    }

    private ServerLevel newLevel(ResourceKey<Level> dimension, LevelStem stem) {
        return new ServerLevel(this, null, null, null, dimension, stem, null, false, 0L, List.of(), true, null);
    }

    private static JsonObject read(Supplier<InputStream> file) throws IOException {
        try (Reader in = new InputStreamReader(file.get(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    // getPlayerList
    public PlayerList m_6846_() { return playerList; }

    // overworld, getLevel(key), getAllLevels
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public Iterable<ServerLevel> m_129785_() { return Collections.unmodifiableCollection(levels.values()); }

    // getScoreboard
    public Scoreboard m_129896_() { return scoreboard; }

    // registryAccess
    public RegistryAccess m_206579_() { return RegistryAccess.BUILTIN; }

    // getCommands
    public Commands m_129892_() { return commands; }

    // createCommandSourceStack: the console, permission level 4
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, m_129783_(), 4, "Server", this, null); }

    // sendSystemMessage: the console's messages are kept for the host to print
    public void m_213846_(Component message) {
        // Minecraft's logs the message instead of keeping it.
        consoleMessages.add(message);
    }

    public List<Component> getConsoleMessages() { return consoleMessages; }

    // tickServer: every level ticks once
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        // Only the levels tick here; Minecraft's also ticks functions, connections and the player
        // list, and autosaves.
        for (ServerLevel level : new ArrayList<>(levels.values())) level.m_8793_(hasTimeLeft);
    }
}

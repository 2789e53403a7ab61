// Stand-in for Minecraft's RegistryDataLoader (with Forge's biome modifiers): the registries of world data, built from data/<ns>/<registry>/*.json; not the real class.
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each registry in the game's order, so that an entry's references resolve to entries read before it. The
 * entries go into the registry of that name (the one the server's registry access and the codecs read). Of a
 * biome and a template pool only the entry is made: what they hold is world generation. A configured feature
 * whose type is not in the feature registry (the game's ore and patch features are not here) is left out. An id
 * that the mod registered already (through a DeferredRegister) keeps its entry. A file that does not decode
 * stops the start, as it stops the game's.
 */
public final class RegistryDataLoader {
    private RegistryDataLoader() {
    }

    public static void load(ResourceManager data) throws IOException {
        load(data, Registries.f_256952_, "worldgen/biome", json -> DataResult.success(new Biome()));
        load(data, Registries.f_256911_, "worldgen/configured_feature", json -> {
            Feature<?> feature = ForgeRegistries.FEATURES.getValue(new ResourceLocation(json.get("type").getAsString()));
            return feature == null ? null : feature.configure(JsonOps.INSTANCE, json.get("config")).map(f -> f);
        });
        load(data, Registries.f_256988_, "worldgen/placed_feature",
                json -> RegistryFixedCodec.create(Registries.f_256911_).parse(JsonOps.INSTANCE, json.get("feature")).map(PlacedFeature::new));
        load(data, Registries.f_256948_, "worldgen/template_pool", json -> DataResult.success(new StructureTemplatePool()));
        load(data, Registries.f_256944_, "worldgen/structure", json -> byType(Registries.f_256938_, json, StructureType::codec));
        load(data, ForgeRegistries.Keys.BIOME_MODIFIERS, "forge/biome_modifier", json -> byType(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, json, c -> c));
    }

    private static <E> void load(ResourceManager data, ResourceKey<? extends Registry<E>> key, String folder, Function<JsonObject, DataResult<? extends E>> decode) throws IOException {
        MappedRegistry<E> registry = BuiltInRegistries.registry(key);
        for (Map.Entry<ResourceLocation, Supplier<InputStream>> file : data.listResources(folder, ".json").entrySet()) {
            JsonObject json;
            try (Reader in = new InputStreamReader(file.getValue().get(), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(in).getAsJsonObject();
            }
            DataResult<? extends E> entry = decode.apply(json);
            if (entry == null || registry.containsKey(file.getKey())) continue;
            if (entry.error().isPresent()) throw new IllegalStateException(folder + " " + file.getKey() + ": " + entry.error().get());
            registry.register(file.getKey(), entry.result().get());
        }
    }

    // The codec that the type named by "type" gives, over the whole object.
    private static <E, C> DataResult<E> byType(ResourceKey<? extends Registry<C>> types, JsonObject json, Function<C, Codec<? extends E>> codec) {
        JsonElement type = json.get("type");
        C c = type == null ? null : BuiltInRegistries.registry(types).m_7745_(new ResourceLocation(type.getAsString()));
        if (c == null) return DataResult.error("unknown type " + type);
        return codec.apply(c).parse(JsonOps.INSTANCE, json).map(e -> (E) e);
    }
}

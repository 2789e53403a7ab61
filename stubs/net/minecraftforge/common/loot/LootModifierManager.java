// Stand-in for Forge's LootModifierManager (with ForgeInternalHandler's reload hook and ForgeHooks.modifyLoot): only what the host needs to apply global loot modifiers; not the real class.
package net.minecraftforge.common.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Reads data/<ns>/loot_modifiers: the list forge:global_loot_modifiers names the modifier files to use, in order;
 * each is decoded with the codec registered under its "type". A new manager takes over at each reload.
 */
public class LootModifierManager extends SimpleJsonResourceReloadListener {
    private static final ResourceLocation LIST = new ResourceLocation("forge", "global_loot_modifiers");
    private static LootModifierManager current = new LootModifierManager();
    private List<IGlobalLootModifier> modifiers = List.of();

    public LootModifierManager() {
        super(new Gson(), "loot_modifiers");
    }

    /** Forge's part of AddReloadListenerEvent: the manager that the reload fills is the one loot is rolled with. */
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        current = new LootModifierManager();
        event.addListener(current);
    }

    /** Runs every loaded modifier over the loot, in the list's order (each one's conditions decide). */
    public static ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier m : current.modifiers) loot = m.apply(loot, context);
        return loot;
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        // Only the topmost pack's list is read and its "replace" flag is ignored; Forge merges the
        // lists of all packs unless one sets replace.
        JsonElement list = files.get(LIST);
        if (list != null) {
            ForgeRegistry<Codec<? extends IGlobalLootModifier>> codecs = RegistryManager.getRegistry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
            for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
                ResourceLocation id = new ResourceLocation(entry.getAsString());
                DataResult<? extends IGlobalLootModifier> decoded = decode(files.get(id), codecs);
                decoded.result().ifPresentOrElse(loaded::add,
                        () -> System.err.println("Couldn't parse loot modifier " + id + ": " + decoded.error().orElse("")));
            }
        }
        this.modifiers = List.copyOf(loaded);
    }

    private static DataResult<? extends IGlobalLootModifier> decode(JsonElement json, ForgeRegistry<Codec<? extends IGlobalLootModifier>> codecs) {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) return DataResult.error("no such file, or no type");
        ResourceLocation type = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
        if (!codecs.containsKey(type)) return DataResult.error("unknown type " + type);
        return codecs.getValue(type).parse(JsonOps.INSTANCE, json);
    }
}

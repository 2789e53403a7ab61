/*
 * Rebuilds ModBestiary.registeredBestiary on each data reload and sends it to clients. apply
 * clears the map and turns every non-empty JSON file into an entry, with a runtime exception
 * skipping only that file. It then adds a default entry for each registered entity type still
 * missing, and finally sends the serialized map to all players when a server is running. m_5787_
 * just forwards to apply.
 */
package pelvitix.data.quests.contracts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.network.BestiarySyncPacket;
import pelvitix.network.Networking;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public class BestiaryReloadListener extends SimpleJsonResourceReloadListener {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();


	public BestiaryReloadListener() {
		super(GSON, "witcher_bestiary");
	}

	protected void apply(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof) {
        // Cleared first so entries whose files were removed do not linger.
        ModBestiary.registeredBestiary.clear();
		dataMap.forEach((rl, json) -> {
			try {
				JsonObject obj = json.getAsJsonObject();
				if (obj.entrySet().isEmpty()) {
					WitcherWorld.LOGGER.info("Witcher Bestiary Entry {} has been disabled", rl);
				} else {
					
					ModBestiary bestiary = new ModBestiary(obj);
					// Both checks together amount to an empty entryName. An unnamed entry is keyed
					// by its mobId, e.g. "minecraft:wolf", which stops the default below for that
					// mob. A named one is keyed by the file's resource location, so the mob still
					// gets a default entry.
					if (bestiary.getEntryName().isEmpty() && bestiary.getEntryName().isBlank()) {
						ModBestiary.registeredBestiary.put(bestiary.getMobId(), bestiary);
					} else {
						ModBestiary.registeredBestiary.put(rl.toString(), bestiary);
					}
					
					WitcherWorld.LOGGER.info("Successfully added new Witcher Bestiary Entry {} ({})", rl.m_135815_(), rl);

				}
			} catch (RuntimeException ex) {
				WitcherWorld.LOGGER.error("Skipping registration of Witcher Bestiary Entry {} due to errors", rl);
				ex.printStackTrace();
			}
		});
		
		// Runs after the files so their entries win. Each entity id not yet a key gets an entry
		// with no custom tag, NBT "{}", blank name and description, render scale 30 and the items
		// from ModMobTypes.getEffectiveItems. minecraft:player and any id containing
		// "untamedwilds" are left out.
		ForgeRegistries.ENTITY_TYPES.getKeys().stream().
			filter(r -> !ModBestiary.registeredBestiary.containsKey(r.toString())).forEach(k -> {
			if (!k.toString().equals("minecraft:player") && !k.toString().contains("untamedwilds")) {
				ModBestiary.registeredBestiary.put(k.toString(), new ModBestiary(k.toString(), "", "{}", "", "", 30, ModMobTypes.getEffectiveItems(k.toString())));
			}
		});
		
		if(ServerLifecycleHooks.getCurrentServer() != null) {
			WitcherWorld.LOGGER.info("syncing Bestiary to clients");
			Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new BestiarySyncPacket(ModBestiary.serializeBestiarty()));
		} else {
			WitcherWorld.LOGGER.warn("Server is not up yet, will not send the changes to clients. Might need to reload manually afterwards");
		}
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        this.apply(dataMap,manager,filler);
    }
}

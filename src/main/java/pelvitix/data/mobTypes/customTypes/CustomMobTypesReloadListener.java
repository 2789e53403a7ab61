/*
 * Loads custom mob type definitions from data-pack JSON files into the static
 * CustomModMobTypes.AllCustomTypes map, keyed by each definition's mobTag, and then pushes the
 * whole map to every connected client. The superclass reads and parses the files and hands over a
 * map from resource location to JSON. m_5787_ forwards that map to apply, which rebuilds the map
 * and sends it.
 */
package pelvitix.data.mobTypes.customTypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.network.ModMobTypesSyncPacket;
import pelvitix.network.Networking;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public class CustomMobTypesReloadListener extends SimpleJsonResourceReloadListener {
	/**
	 * Passed to the superclass, which uses it to parse each file.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();


	public CustomMobTypesReloadListener() {
		// Name of the folder scanned under each namespace's data directory; only the JSON files
		// found there reach apply.
		super(GSON, "witcher_custom_mob_types");
	}

	/**
	 * Rebuilds the custom mob type map from scratch on every reload, so an entry removed from the
	 * data packs disappears too. A runtime exception while parsing one file skips only that file,
	 * so the rest of the reload still runs.
	 */
	protected void apply(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof) {
		CustomModMobTypes.AllCustomTypes.clear();
		dataMap.forEach((rl, json) -> {
			try {
				JsonObject obj = json.getAsJsonObject();
				// An empty object such as {} counts as switched off: it is logged and adds no
				// entry.
				if (obj.entrySet().isEmpty()) {
					WitcherWorld.LOGGER.info("Custom Witcher Mob Type Data {} has been disabled", rl);
				} else {

					CustomModMobTypes type = new CustomModMobTypes(obj);
					// Keyed by mobTag rather than by file location, so when two files share a
					// mobTag the one processed later replaces the other.
					CustomModMobTypes.AllCustomTypes.put(type.getMobTag(), type);

					WitcherWorld.LOGGER.info("Successfully added new Custom Witcher Mob Type Data {} ({})", type.getMobTag(), rl);

				}
			} catch (RuntimeException ex) {
				WitcherWorld.LOGGER.error("Skipping registration of Custom Witcher Mob Type Data {} due to errors", rl);
				ex.printStackTrace();
			}
		});
		if(ServerLifecycleHooks.getCurrentServer() != null) {
			WitcherWorld.LOGGER.info("syncing Mob Type Data to clients");
			// Sends the full serialized map rather than only the entries that changed.
			Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new ModMobTypesSyncPacket(CustomModMobTypes.serializeMobTypes(), true));
		} else {
			WitcherWorld.LOGGER.warn("Server is not up yet, will not send the changes to clients. Might need to reload manually afterwards");
		}
    }

    /**
     * Hands the prepared JSON map to apply.
     */
    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        this.apply(dataMap,manager,filler);
    }
}

/*
 * Rebuilds the map from entity id to type labels out of the witcher_mob_types JSON files. It then
 * gives every registered entity type that has no entry yet the single label "creature", and sends
 * the full map to clients. Files are handled one at a time: empty objects are skipped as disabled,
 * and broken ones are logged and skipped. Because the defaults are added after the files, data
 * from files wins over the fallback, and after a reload every registered entity type has an entry.
 */
package pelvitix.data.mobTypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.network.ModMobTypesSyncPacket;
import pelvitix.network.Networking;

import java.util.Arrays;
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

public class MobTypesReloadListener extends SimpleJsonResourceReloadListener
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public MobTypesReloadListener()
    {
        super(GSON, "witcher_mob_types");
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof)
    {
        // Clearing first means entries from removed files do not survive the reload, and it also
        // drops the previous defaults so the fallback pass can add them again.
        ModMobTypes.AllTypes.clear();
        dataMap.forEach((rl, json) ->
        {
            try
            {
                // A RuntimeException from a missing mobId, a missing types array or a wrong JSON
                // type only skips this file.
                JsonObject obj = json.getAsJsonObject();
                if(obj.entrySet().isEmpty())
                {
                    WitcherWorld.LOGGER.info("Witcher Mob Type Data {} has been disabled", rl);
                }
                else
                {
                    ModMobTypes type = new ModMobTypes(obj);
                    // The key is the mobId written inside the file, not the file's path. If two
                    // files name the same mobId, the one handled later replaces the earlier one.
                    ModMobTypes.AllTypes.put(type.getMobId(), type);
                    WitcherWorld.LOGGER.info("Successfully added new Witcher Mob Type Data {} ({})", type.getMobId(), rl);
                }
            }
            catch(RuntimeException ex)
            {
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Mob Type Data {} due to errors", rl);
                ex.printStackTrace();
            }
        });

        // Every registered entity without its own data counts as a creature
        ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(r -> !ModMobTypes.AllTypes.containsKey(r.toString())).forEach(k -> ModMobTypes.AllTypes.put(k.toString(), new ModMobTypes(k.toString(), Arrays.asList("creature"))));


        // When no server exists, nothing is sent, but the map already holds both the file data and
        // the defaults.
        if(ServerLifecycleHooks.getCurrentServer() != null)
        {
            WitcherWorld.LOGGER.info("syncing Mob Type Data to clients");
            // The map sent includes the creature defaults, so clients receive an entry for every
            // registered entity type, not only the ones with files.
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new ModMobTypesSyncPacket(ModMobTypes.serializeMobTypes(), false));
        }
        else
        {
            WitcherWorld.LOGGER.warn("Server is not up yet, will not send the changes to clients. Might need to reload manually afterwards");
        }
    }
}

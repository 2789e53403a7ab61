/*
 * Rebuilds the shared category list from every JSON file that the resource reload finds under the
 * witcher_categories folder. It then pushes the whole list to connected clients. Each file is
 * handled on its own: an empty object disables that entry, and a malformed one is logged and
 * skipped, so one bad file does not stop the others. Sending needs a running server, so a reload
 * that happens before the server exists leaves clients with whatever they already had.
 */
package pelvitix.data.crafting.categories;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.network.CategoriesSyncPacket;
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

public class CategoriesReloadListener extends SimpleJsonResourceReloadListener
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public CategoriesReloadListener()
    {
        super(GSON, "witcher_categories");
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof)
    {
        // Clearing before the loop lets categories removed from the data packs disappear; without
        // it every reload would add the same categories again.
        ModCategories.AllCategories.clear();
        dataMap.forEach((rl, json) ->
        {
            // Errors are caught per file: a missing key makes get return null and the next call
            // throws, and a wrong JSON type throws from Gson, so only that file is dropped.
            try
            {
                JsonObject obj = json.getAsJsonObject();
                // An object such as {} adds nothing and is not treated as an error, which gives a
                // file a way to switch a category off.
                if(obj.entrySet().isEmpty())
                {
                    WitcherWorld.LOGGER.info("Witcher Category {} has been disabled", rl);
                }
                else
                {
                    ModCategories cat = new ModCategories(obj);
                    ModCategories.AllCategories.add(cat);
                    WitcherWorld.LOGGER.info("Successfully added new Witcher Category {} ({})", cat.getCategoryId(), rl);
                }
            }
            catch(RuntimeException ex)
            {
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Category {} due to errors", rl);
                ex.printStackTrace();
            }
        });

        // Without a server instance there is nobody to send to, but the list above has still been
        // rebuilt locally.
        if(ServerLifecycleHooks.getCurrentServer() != null)
        {
            WitcherWorld.LOGGER.info("syncing Categories to clients");
            // One packet carries the complete, freshly filled list to every player, so clients
            // replace their copy rather than merging changes.
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new CategoriesSyncPacket(ModCategories.serializeCategory()));
        }
        else
        {
            WitcherWorld.LOGGER.warn("Server is not up yet, will not send the changes to clients. Might need to reload manually afterwards");
        }
    }
}

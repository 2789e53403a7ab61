/*
 * Loads recipe and trade definitions from the JSON resources under "witcher_recipes_and_trades"
 * and pushes them to clients. On each reload, apply empties ModRecipes.AllRecipes and turns every
 * non-empty JSON object into a ModRecipes entry. Then, if a server is running, it sends one packet
 * with ModRecipes.serializeRecipe() to all players.
 */
package pelvitix.data.crafting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.network.Networking;
import pelvitix.network.RecipeTradeSyncPacket;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public class RecipesReloadListener extends SimpleJsonResourceReloadListener
{

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public RecipesReloadListener()
    {
        super(GSON, "witcher_recipes_and_trades");
    }

    protected void apply(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof)
    {
        // Clearing first means entries removed from the data packs disappear instead of lingering
        // from the previous load.
        ModRecipes.AllRecipes.clear();
        dataMap.forEach((rl, json) ->
        {
            try {
                // Non-object JSON makes getAsJsonObject throw IllegalStateException, which the
                // handler below catches so that entry is skipped.
                JsonObject obj = json.getAsJsonObject();
                // An empty object disables an entry, so a data pack can override a file with {} to
                // drop it without an error.
                if(obj.entrySet().isEmpty())
                {
                    WitcherWorld.LOGGER.info("Witcher Recipe/Trade {} has been disabled", rl);
                    return;
                }
                ModRecipes recipes = new ModRecipes(obj);

                ModRecipes.AllRecipes.add(recipes);
                WitcherWorld.LOGGER.info("Successfully added new Witcher Recipe/Trade {} ({})", recipes.getItemId(), rl);
            }
            catch (RuntimeException ex)
            {
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Recipe/Trade {} due to errors", rl);
                ex.printStackTrace();
            }
        });
        // The sync runs once, after all entries are processed, so clients get the whole list in
        // one packet. If no server is running, nothing is sent.
        if (ServerLifecycleHooks.getCurrentServer() != null)
        {
            WitcherWorld.LOGGER.info("syncing Recipe/Trade to clients");
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new RecipeTradeSyncPacket(ModRecipes.serializeRecipe()));
        }
        else
        {
            WitcherWorld.LOGGER.warn("Server is not up yet, will not send the changes to clients. Might need to reload manually afterwards");
        }
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> o, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler)
    {
        apply(o, manager, filler);
    }

}

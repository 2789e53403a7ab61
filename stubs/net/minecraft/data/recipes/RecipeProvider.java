// Stand-in for Minecraft's RecipeProvider: writes what m_245200_ builds to data/<ns>/recipes/<path>.json.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    // buildRecipes
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        List<CompletableFuture<?>> futures = new ArrayList<>();
        // Minecraft's provider rejects a repeated recipe id and also writes each recipe's
        // advancement file; this stub does neither.
        m_245200_(recipe -> futures.add(DataProvider.m_253162_(cache, recipe.m_125966_(),
            output.m_245114_().resolve("data/" + recipe.m_6445_().m_135827_() + "/recipes/" + recipe.m_6445_().m_135815_() + ".json"))));
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    public String m_6055_() { return "Recipes"; }
}

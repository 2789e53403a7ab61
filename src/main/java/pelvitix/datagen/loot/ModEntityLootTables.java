/*
 * Recipe provider whose recipe-building override has an empty body, so the consumer receives
 * nothing and running this provider emits no recipes.
 */
package pelvitix.datagen.loot;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModEntityLootTables extends RecipeProvider implements IConditionBuilder {

	public ModEntityLootTables(PackOutput output) {
        super(output);
    }

	@Override
	protected void m_245200_(Consumer<FinishedRecipe> consumer) {}
}

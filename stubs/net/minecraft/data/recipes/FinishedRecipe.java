// Stand-in for Minecraft's FinishedRecipe: a recipe ready to be written as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    // serializeRecipe, getId
    JsonObject m_125966_();
    ResourceLocation m_6445_();
}

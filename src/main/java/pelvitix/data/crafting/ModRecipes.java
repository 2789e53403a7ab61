/*
 * Represents a recipe or trade definition, made of an item id, a category, ingredient stacks and
 * the class names allowed to use it. The static AllRecipes list holds every loaded definition.
 * JSON is parsed through the JSON constructor and the item-stack helpers. serializeRecipe packs
 * all of AllRecipes into one CompoundTag, and deserializeRecipe rebuilds AllRecipes from such a
 * tag using the same keys. Both deserializeRecipe and the reload listener clear and refill this
 * shared list.
 */
package pelvitix.data.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ModRecipes
{
    public static final List<ModRecipes> AllRecipes = new ArrayList<>();
    private final String itemId;
    private final String category;
    private final List<ItemStack> ingredients;
    private final List<String> class_can_use;

    /**
     * itemId, category and ingredients are required and throw NullPointerException when absent.
     * "classes" defaults to an empty list. Malformed ingredients are dropped rather than failing
     * the recipe.
     */
    public ModRecipes(JsonObject json)
    {
        if (json == null) {
            throw new NullPointerException("Provided JSON is null");
        }
        this.itemId = json.get("itemId").getAsString();
        this.category = json.get("category").getAsString();
        this.ingredients = deserializeItemStackList(json.get("ingredients").getAsJsonArray());
        this.class_can_use = json.has("classes") ? deserializeStringList(json.getAsJsonArray("classes")) : new ArrayList<>();
    }
    public ModRecipes(String id,String cat, List<ItemStack> ing,List<String> clas)
    {
        this.itemId = id;
        this.category = cat;
        this.ingredients = ing;
        this.class_can_use = clas;
    }

    public String getItemId() {return itemId;}
    public String getCategory() {return category;}
    public List<ItemStack> getIngredients() {return ingredients;}
    public List<String> getClass_can_use() {return class_can_use;}

    /**
     * Entries that deserializeItemStack returns as null are skipped. Unknown item ids still add
     * the ItemStack.f_41583_ value returned for them.
     */
    public static ArrayList<ItemStack> deserializeItemStackList(JsonArray arr)
    {
        ArrayList<ItemStack> itms = new ArrayList<>();
        for (JsonElement jsonElement : arr)
        {
            ItemStack ins = deserializeItemStack(jsonElement.getAsJsonObject());
            if (ins != null)
            {
                itms.add(ins);
            }
        }
        return itms;
    }
    /**
     * For example, {"item":"x:y"} with no count gives an x:y stack of count 1. A missing "item"
     * key throws NullPointerException, which is logged and turned into a null return. A registry
     * lookup that gives null returns ItemStack.f_41583_ instead.
     */
    @Nullable
    public static ItemStack deserializeItemStack(JsonObject json)
    {
        try
        {
            String name = json.get("item").getAsString();
            int count = json.has("count") ? json.get("count").getAsInt() : 1;
            Item itemstack = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));

            if (itemstack == null)
            {
                WitcherWorld.LOGGER.info("Item Id {} is not a valid item", name);
                return ItemStack.f_41583_;
            }

            ItemStack itm = new ItemStack(itemstack);
            itm.m_41764_(count);

            return itm;
        }
        catch (NullPointerException ex)
        {
            WitcherWorld.LOGGER.error("Received invalid itemstack: {}", json);
            return null;
        }
    }

    /**
     * Builds a fresh tag with "recipes" holding one compound per recipe: itemId, category, a list
     * of {item, count} ingredient compounds and a list of {class} compounds. Any exception is
     * logged and an empty tag is returned, so there is no "recipes" key at all.
     */
    public static CompoundTag serializeRecipe()
    {
        CompoundTag compound = new CompoundTag();
        try
        {
            ListTag list = new ListTag();
            for (ModRecipes rec : AllRecipes)
            {
                CompoundTag tag = new CompoundTag();
                tag.m_128359_("itemId", rec.itemId);
                tag.m_128359_("category", rec.category);

                ListTag ings = new ListTag();
                for(ItemStack stack: rec.ingredients)
                {
                    CompoundTag ingTag = new CompoundTag();
                    // Only the registry key and the count are stored, so other stack data is not
                    // carried over.
                    ingTag.m_128359_("item", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
                    ingTag.m_128405_("count", stack.m_41613_());
                    ings.add(ingTag);
                }
                tag.m_128365_("ingredients", ings);

                ListTag classes = new ListTag();
                for(String className: rec.class_can_use)
                {
                    CompoundTag classTag = new CompoundTag();
                    classTag.m_128359_("class", className);
                    classes.add(classTag);
                }
                tag.m_128365_("classes", classes);
                list.add(tag);
            }
            compound.m_128365_("recipes", list);
            return compound;
        }
        catch (Exception e)
        {
            WitcherWorld.LOGGER.error("Recipe/Trade cannot write the data");
            e.printStackTrace();
            return new CompoundTag();
        }


    }

    /**
     * Clears AllRecipes and then appends one recipe per compound. If an exception interrupts this,
     * the recipes already appended stay, so the list may hold only the leading entries.
     */
    public static void deserializeRecipe(CompoundTag compound)
    {
        try
        {
            AllRecipes.clear();
            ListTag recipes = compound.m_128437_("recipes", 10);
            for(int i = 0; i < recipes.size(); i++)
            {
                CompoundTag data = recipes.m_128728_(i);
                ListTag ins = data.m_128437_("ingredients", 10);
                List<ItemStack> syncIngs = new ArrayList<>();
                for(int j = 0; j < ins.size(); j++)
                {
                    CompoundTag ingTag = ins.m_128728_(j);
                    ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ingTag.m_128461_("item"))));
                    stack.m_41764_(ingTag.m_128451_("count"));
                    syncIngs.add(stack);
                }
                ListTag types = data.m_128437_("classes",10);
                List<String> syncClasses = new ArrayList<>();
                for(int j = 0; j < types.size(); j++)
                {
                    CompoundTag classTag = types.m_128728_(j);
                    syncClasses.add(classTag.m_128461_("class"));
                }
                AllRecipes.add(new ModRecipes(data.m_128461_("itemId"), data.m_128461_("category"), syncIngs, syncClasses));
            }
        }
        catch (Exception e)
        {
            WitcherWorld.LOGGER.error("Received incomplete Recipe/Trade list, cannot deserialize the data");
            e.printStackTrace();
        }

    }

    /**
     * Converts each element with getAsString; a non-primitive element throws.
     */
    public static List<String> deserializeStringList(JsonArray arr)
    {
        List<String> dat = new ArrayList<>();
        for (JsonElement jsonElement : arr)
        {
            dat.add(jsonElement.getAsString());
        }
        return dat;
    }
}

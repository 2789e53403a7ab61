/*
 * Describes one crafting or trade category per instance and keeps a static list of all of them,
 * shared by the reload listener and by network sync. Instances come from two places: the JSON
 * constructor while data packs load, and the field-by-field constructor when deserializeCategory
 * unpacks a tag sent by the server. serializeCategory and deserializeCategory mirror each other,
 * so their key names must stay in step, including the nested "classes" list of one-key compounds.
 */
package pelvitix.data.crafting.categories;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class ModCategories
{
    /**
     * Mutable and shared; both the reload listener and deserializeCategory clear and refill it, so
     * readers see whatever the last load or sync left, in the order entries were added.
     */
    public static final List<ModCategories> AllCategories = new ArrayList<>();

    private final String categoryId;
    private final String linkedProfession;
    private final String itemId;
    private final String hoverTxt;
    private final String craftingOrTrade;
    private final int index;
    private final List<String> class_can_use;

    public ModCategories(String cid, String lprof, String itmid, String hover, String rot, int inx, List<String> clas)
    {
        this.categoryId = cid;
        this.itemId = itmid;
        this.hoverTxt = hover;
        this.index = inx;
        this.craftingOrTrade = rot;
        this.linkedProfession = lprof;
        this.class_can_use = clas;
    }

    /**
     * Keys categoryId, itemId, hoverTxt, index and craftingOrTrade are required, and a missing one
     * throws because get returns null. linkedProfession falls back to an empty string and classes
     * to an empty list, so later code never gets null for them.
     */
    public ModCategories(JsonObject json)
    {
        if(json == null) throw new NullPointerException("Provided JSON is null");
        this.categoryId = json.get("categoryId").getAsString();
        this.itemId = json.get("itemId").getAsString();
        this.hoverTxt = json.get("hoverTxt").getAsString();
        this.index = json.get("index").getAsInt();
        this.craftingOrTrade = json.get("craftingOrTrade").getAsString();

        if(json.has("linkedProfession"))
        {
            this.linkedProfession = json.get("linkedProfession").getAsString();
        }
        else
            this.linkedProfession = "";

        this.class_can_use = json.has("classes") ? deserializeStringList(json.getAsJsonArray("classes")) : new ArrayList<>();
    }

    public String getCategoryId() { return categoryId; }

    public String getItemId() { return this.itemId; }

    public String getHoverTxt() { return this.hoverTxt; }

    public int getIndex() { return this.index; }

    public String getLinkedProfession() { return this.linkedProfession; }

    public String getCraftingOrTrade() { return this.craftingOrTrade; }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * category.
     */
    public List<String> getClass_can_use() { return this.class_can_use; }

    /**
     * Keeps array order and duplicates, so ["a","a"] gives a list of two entries.
     */
    public static List<String> deserializeStringList(JsonArray arr)
    {
        List<String> dat = new ArrayList<>();

        for(JsonElement jsonElement : arr)
        {
            dat.add(jsonElement.getAsString());
        }

        return dat;
    }

    /**
     * Builds one "categories" list. Each entry holds the six single-value fields under their JSON
     * names, plus a "classes" list in which every string is wrapped in its own compound under
     * "class", so classes [a, b] become two compounds. On any failure it logs the error and
     * returns a new empty tag instead of a partly filled one.
     */
    public static CompoundTag serializeCategory()
    {
        CompoundTag compound = new CompoundTag();
        try
        {
            ListTag list = new ListTag();

            for(ModCategories cat : AllCategories)
            {
                CompoundTag tag = new CompoundTag();

                tag.m_128359_("categoryId", cat.categoryId);
                tag.m_128359_("linkedProfession", cat.linkedProfession);
                tag.m_128359_("itemId", cat.itemId);
                tag.m_128359_("hoverTxt", cat.hoverTxt);
                tag.m_128359_("craftingOrTrade", cat.craftingOrTrade);
                tag.m_128405_("index", cat.index);

                ListTag dat = new ListTag();
                for(String s : cat.class_can_use)
                {
                    CompoundTag i = new CompoundTag();
                    i.m_128359_("class", s);
                    dat.add(i);
                }
                tag.m_128365_("classes", dat);
                list.add(tag);
            }

            compound.m_128365_("categories", list);
            return compound;
        }
        catch(Exception e)
        {
            WitcherWorld.LOGGER.error("Categories cannot write the data");
            e.printStackTrace();
        }
        return new CompoundTag();
    }

    /**
     * Replaces the list with the categories in the tag, reading the same keys that
     * serializeCategory writes.
     */
    public static void deserializeCategory(CompoundTag compound)
    {
        try
        {
            // Clearing happens before parsing, so if reading fails partway the list keeps only the
            // entries decoded before the failure; the old entries are not restored.
            AllCategories.clear();
            // 10 is the NBT id of compound tags
            ListTag cats = compound.m_128437_("categories", 10);
            for(int i = 0; i < cats.size(); i++)
            {
                CompoundTag data = cats.m_128728_(i);

                ListTag types = data.m_128437_("classes", 10);
                List<String> syncClasses = new ArrayList<>();

                for(int o = 0; o < types.size(); o++)
                {
                    CompoundTag s = types.m_128728_(o);
                    syncClasses.add(s.m_128461_("class"));
                }

                // Arguments must follow the constructor order: id, profession, item, hover,
                // craftingOrTrade, index, classes. The tag stores these fields in a different
                // order, but each one is read by key, so that order does not matter.
                AllCategories.add(new ModCategories(data.m_128461_("categoryId"),
                        data.m_128461_("linkedProfession"),
                        data.m_128461_("itemId"),
                        data.m_128461_("hoverTxt"),
                        data.m_128461_("craftingOrTrade"),
                        data.m_128451_("index"),
                        syncClasses));
            }
        }
        catch(Exception e)
        {
            WitcherWorld.LOGGER.error("Received incomplete Category list, cannot deserialize the data");
            e.printStackTrace();
        }
    }
}

/*
 * Keeps a static map from entity id to the type labels that entity carries, filled by the reload
 * listener on the server and by deserializeMobTypes on clients. The nested enum lists every label
 * the code knows, a render flag, and the item ids linked to that label. getEffectiveItems joins
 * the two: it looks up an entity's labels and collects the items of each enum constant whose name
 * matches. serializeMobTypes and deserializeMobTypes must use the same keys: "mobType", "mobId",
 * "types" and "type".
 */
package pelvitix.data.mobTypes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class ModMobTypes
{
    /**
     * Each place in this file and in the listener that adds an entry uses the value's own mobId as
     * the key.
     */
    public static final Map<String, ModMobTypes> AllTypes = new HashMap<>();

    private final String mobId;
    private final List<String> data;

    public ModMobTypes(String mob, List<String> dat)
    {
        this.mobId = mob;
        this.data = dat;
    }

    public ModMobTypes(JsonObject json)
    {
        if(json == null) throw new NullPointerException("Provided JSON is null");
        this.mobId = json.get("mobId").getAsString();
        // The types array is required. If it is missing, null reaches the loop in
        // deserializeItemStackList and throws, and the listener then skips the file.
        this.data = deserializeItemStackList(json.getAsJsonArray("types"));
    }

    public List<String> getData()
    {
        return data;
    }

    public String getMobId()
    {
        return mobId;
    }

    /**
     * Returns the array's elements as strings, in array order and with duplicates kept.
     */
    public static List<String> deserializeItemStackList(JsonArray arr)
    {
        List<String> dat = new ArrayList<>();

        for(JsonElement jsonElement : arr)
        {
            dat.add(jsonElement.getAsString());
        }

        return dat;
    }

    /**
     * Writes one compound per map entry into the "mobType" list, with the id under "mobId" and
     * each label wrapped in its own compound under "type" inside "types". Entries follow HashMap
     * iteration order, which is unspecified; this does no harm because the receiver rebuilds a
     * map. On any failure it logs the error and returns an empty tag.
     */
    public static CompoundTag serializeMobTypes()
    {
        CompoundTag compound = new CompoundTag();
        try
        {
            ListTag list = new ListTag();

            for(Map.Entry<String, ModMobTypes> types : AllTypes.entrySet())
            {
                CompoundTag tag = new CompoundTag();

                tag.m_128359_("mobId", types.getKey());

                ListTag dat = new ListTag();
                for(String s : types.getValue().data)
                {
                    CompoundTag i = new CompoundTag();
                    i.m_128359_("type", s);
                    dat.add(i);
                }
                tag.m_128365_("types", dat);
                list.add(tag);
            }

            compound.m_128365_("mobType", list);
            return compound;
        }
        catch(Exception e)
        {
            WitcherWorld.LOGGER.error("Mob Type Data cannot write the data");
            e.printStackTrace();
        }
        return new CompoundTag();
    }

    public static void deserializeMobTypes(CompoundTag compound)
    {
        try
        {
            // Clearing first means a failed read leaves only the entries decoded before the error.
            AllTypes.clear();
            // 10 is the NBT id of compound tags
            ListTag mobtypes = compound.m_128437_("mobType", 10);
            for(int i = 0; i < mobtypes.size(); i++)
            {
                CompoundTag data = mobtypes.m_128728_(i);

                ListTag types = data.m_128437_("types", 10);
                List<String> syncTypes = new ArrayList<>();

                for(int o = 0; o < types.size(); o++)
                {
                    CompoundTag s = types.m_128728_(o);
                    syncTypes.add(s.m_128461_("type"));
                }

                // If the same mobId appears twice in the tag, the later entry replaces the earlier
                // one.
                AllTypes.put(data.m_128461_("mobId"), new ModMobTypes(data.m_128461_("mobId"), syncTypes));
            }
        }
        catch(Exception e)
        {
            WitcherWorld.LOGGER.error("Received incomplete Mob Type Data list, cannot deserialize the data");
            e.printStackTrace();
        }
    }

    /**
     * Labels are matched by exact string equality against the strings stored in AllTypes, so data
     * files must use these lowercase names exactly as written.
     */
    public enum Types
    {
        MONSTER("monster", true,"witcherworld:wolf_silver_sword"),
        HUMAN("human", true, "witcherworld:wolf_steel_sword"),
        /**
         * Constants without item ids can still be assigned to mobs, but they add nothing to
         * getEffectiveItems.
         */
        SMART("smart", true),
        CREATURE("creature", true),
        BEAST("beast", true, "witcherworld:beast_oil"),
        CURSED("cursed", true, "witcherworld:cursed_oil"),
        DRACONID("draconid", true, "witcherworld:draconid_oil"),
        ELEMENTA("elementa", true, "witcherworld:elementa_oil"),
        HYBRID("hybrid", true, "witcherworld:hybrid_oil"),
        INSECTOID("insectoid", true, "witcherworld:insectoid_oil"),
        NECROPHAGE("necrophage", true, "witcherworld:necrophage_oil"),
        OGROID("ogroid", true, "witcherworld:ogroid_oil"),
        RELICT("relict", true, "witcherworld:relict_oil"),
        SPECTER("specter", true, "witcherworld:specter_oil"),
        VAMPIRE("vampire", true, "witcherworld:vampire_oil"),
        DEMON("demon", true),

        IGNI("igni", false, "witcherworld:igni"),
        AARD("aard", false, "witcherworld:aard"),
        QUEN("quen", false, "witcherworld:quen"),
        AXII("axii", false, "witcherworld:axii"),
        YRDEN("yrden", false, "witcherworld:yrden");

        public final String name;
        public final List<String> items;
        /**
         * Stored and exposed here, but not read anywhere in this file.
         */
        public final boolean render;

        Types(String name, boolean render, String... items)
        {
            this.name = name;
            // Stream.toList gives an unmodifiable list, so callers of getItems cannot change a
            // constant's items.
            this.items = Arrays.stream(items).toList();
            this.render = render;
        }

        public String getName()
        {
            return this.name;
        }

        public List<String> getItems()
        {
            return this.items;
        }
    }

    /**
     * Walks the enum in declaration order and appends the items of each label the mob has. For
     * example, a mob with types ["beast","monster"] gets witcherworld:wolf_silver_sword first and
     * then witcherworld:beast_oil, because MONSTER is declared before BEAST. Labels not in the
     * enum are ignored, and both an unknown mob id and the default "creature" label give an empty
     * list.
     */
    public static List<String> getEffectiveItems(String mob)
    {
        List<String> temp = new ArrayList<>();

        for(Types t : Types.values())
        {
            if(AllTypes.containsKey(mob) && AllTypes.get(mob).data.contains(t.getName()))
            {
                temp.addAll(t.getItems());
            }
        }
        return temp;
    }
}

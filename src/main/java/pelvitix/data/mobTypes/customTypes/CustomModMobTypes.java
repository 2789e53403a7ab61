/*
 * Keeps the custom mob type table, where each entry pairs a mob tag string with a list of type
 * names. Entries are built from JSON on reload and kept in the shared static AllCustomTypes map.
 * serializeMobTypes turns that map into an NBT compound for sync, and deserializeMobTypes rebuilds
 * the map from it. The nested Types enum lists preset type names with their item ids, and
 * getEffectiveItems joins the two.
 */
package pelvitix.data.mobTypes.customTypes;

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

public class CustomModMobTypes {
	
	/**
	 * Cleared and refilled both by the reload listener and by deserializeMobTypes.
	 */
	public static final Map<String, CustomModMobTypes> AllCustomTypes = new HashMap<>();
	
	private final String tag;
    private final List<String> data;
	
	public CustomModMobTypes(String tag, List<String> dat) {
		this.tag = tag;
		this.data = dat;
	}
	
	/**
	 * Needs a string "mobTag" and an array "types". A missing key leaves a null that fails here
	 * with a runtime exception, which the reload listener catches.
	 */
	public CustomModMobTypes(JsonObject json) {
		if (json == null) throw new NullPointerException("Provided JSON is null");
		this.tag = json.get("mobTag").getAsString();
        this.data = deserializeItemStackList(json.getAsJsonArray("types"));
    }
	
	public List<String> getData() {return data;}

	public String getMobTag() {
		return tag;
	}
	
	/**
	 * Each element must be a JSON primitive, e.g. ["beast","cursed"] gives a two-element list; an
	 * object element makes getAsString throw.
	 */
	public static List<String> deserializeItemStackList(JsonArray arr) {
        List<String> dat = new ArrayList<>();
        for (JsonElement jsonElement : arr) {
        	dat.add(jsonElement.getAsString());
        }
        return dat;
    }

	/**
	 * Builds {mobType: [{mobTag, types: [{type}, ...]}, ...]}. Each type string sits in its own
	 * compound so every list holds compounds, the element kind deserializeMobTypes asks for.
	 */
	public static CompoundTag serializeMobTypes() {
		CompoundTag compound = new CompoundTag();
		try {
			ListTag list = new ListTag();

			for (Map.Entry<String, CustomModMobTypes> types : CustomModMobTypes.AllCustomTypes.entrySet()) {
				CompoundTag tag = new CompoundTag();
				tag.m_128359_("mobTag", types.getKey());

				ListTag dat = new ListTag();
				for (String s: types.getValue().data) {
					CompoundTag i = new CompoundTag();
					i.m_128359_("type", s);
					dat.add(i);
				}
				tag.m_128365_("types", dat);

				list.add(tag);
			}
			compound.m_128365_("mobType", list);
			return compound;
		} catch (Exception e) {
			WitcherWorld.LOGGER.error("Mob Type Data cannot write the data");
			e.printStackTrace();
			return new CompoundTag();
		}
	}

	public static void deserializeMobTypes(CompoundTag compound) {
		try {
			// Cleared first so the received set replaces the local one; if an exception stops the
			// loop, the map holds only the entries read before it.
			CustomModMobTypes.AllCustomTypes.clear();

			// 10 is the NBT type id for compounds, matching what serializeMobTypes writes.
			ListTag mobtypes = compound.m_128437_("mobType", 10);
			for (int i = 0; i < mobtypes.size(); i++) {
				CompoundTag data = mobtypes.m_128728_(i);

				ListTag types = data.m_128437_("types", 10);
				List<String> syncTypes = new ArrayList<>();
				for (int o = 0; o < types.size(); o++) {
					CompoundTag s = types.m_128728_(o);
					syncTypes.add(s.m_128461_("type"));
				}

				CustomModMobTypes.AllCustomTypes.put(data.m_128461_("mobTag"), new CustomModMobTypes(data.m_128461_("mobTag"), syncTypes));
			}
		} catch (Exception e) {
			WitcherWorld.LOGGER.error("Received incomplete Mob Type Data list, cannot deserialize the data");
			e.printStackTrace();
		}
	}
	
	// Preset Mob Types if present take them too
	
	public enum Types {
		MONSTER("monster", "witcherworld:wolf_silver_sword"),
		HUMAN("human", "witcherworld:wolf_steel_sword"),
		CREATURE("creature"),
		BEAST("beast", "witcherworld:beast_oil"),
		CURSED("cursed", "witcherworld:cursed_oil"),
		DRACONID("draconid", "witcherworld:draconid_oil"),
		ELEMENTA("elementa", "witcherworld:elementa_oil"),
		HYBRID("hybrid", "witcherworld:hybrid_oil"),
		INSECTOID("insectoid", "witcherworld:insectoid_oil"),
		NECROPHAGE("necrophage", "witcherworld:necrophage_oil"),
		OGROID("ogroid", "witcherworld:ogroid_oil"),
		RELICT("relict", "witcherworld:relict_oil"),
		SPECTER("specter", "witcherworld:specter_oil"),
		VAMPIRE("vampire", "witcherworld:vampire_oil");
		
		
		public final String name;
		public final List<String> items;
		
		/**
		 * A constant with no item ids, like CREATURE, gets an empty list; Stream.toList returns an
		 * unmodifiable list.
		 */
		private Types(String name, String... items) {
			this.name = name;
			this.items = Arrays.stream(items).toList();
		}
		
	    public String getName() {
	        return name;
	    }
	    
	    public List<String> getItems() {
	        return items;
	    }

	}
	
	/**
	 * Walks the presets in enum order and adds a preset's items when the mob's custom entry lists
	 * that preset's name. For example, types ["beast","monster"] give
	 * ["witcherworld:wolf_silver_sword", "witcherworld:beast_oil"], and a mob with no entry gets
	 * an empty list.
	 */
	public static List<String> getEffectiveItems(String mob) {
		List<String> temp = new ArrayList<>();
		for (Types t : Types.values()) {
			
			if (CustomModMobTypes.AllCustomTypes.containsKey(mob)) {
				if (CustomModMobTypes.AllCustomTypes.get(mob).getData().contains(t.getName())) temp.addAll(t.getItems());
			} 	
		}
		return temp;
	}

}

/*
 * Holds one bestiary entry per mob: its id, an optional custom mob tag, an NBT string, a display
 * name and description, a render scale and the item ids it is vulnerable to. All entries live in
 * the static registeredBestiary map, which the reload listener fills on the server.
 * serializeBestiarty turns that map into an NBT compound for sync, and deserializeBestiarty
 * rebuilds the map from that compound. Fields are final and set once by either constructor.
 */
package pelvitix.data.quests.contracts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class ModBestiary {
	
	/**
	 * Keys are a mob id, a data file's resource location or an entity id, depending on how the
	 * reload listener added the entry. They travel in the "key" field so the rebuilt map keeps
	 * them.
	 */
	public static final Map<String, ModBestiary> registeredBestiary = new HashMap<>();
	
	private final String mobId;
	private final String customMobTag;
	private final String mobNbt;
	private final String entryName;
	private final String entryDescription;
	private final int mobRenderScale;
	private final List<String> vulnerableAgainst;
	
	public ModBestiary(String id, String customMobTag, String nbt, String name, String desc, int scale, List<String> itms) {
		this.mobId = id;
		this.customMobTag = customMobTag;
		this.mobNbt = nbt;
		this.entryName = name;
		this.entryDescription = desc;
		this.mobRenderScale = scale;
		this.vulnerableAgainst = itms;
	}
	
	/**
	 * Requires mobId, mobNbt, entryName, entryDescription, mobRenderScale and vulnerableAgainst.
	 * Only customMobTag may be absent, and then it becomes an empty string. A missing required key
	 * fails with a runtime exception.
	 */
	public ModBestiary(JsonObject json) {
		if (json == null) throw new NullPointerException("Provided JSON is null");
		this.mobId = json.get("mobId").getAsString();
		this.customMobTag = json.has("customMobTag") ? json.get("customMobTag").getAsString() : "";
		this.mobNbt = json.get("mobNbt").getAsString();
		this.entryName = json.get("entryName").getAsString();
		this.entryDescription = json.get("entryDescription").getAsString();
		this.mobRenderScale = json.get("mobRenderScale").getAsInt();
		this.vulnerableAgainst = deserializeItemList(json.get("vulnerableAgainst").getAsJsonArray());
	}
	
	public int getMobRenderScale() {
		return mobRenderScale;
	}

	public String getCustomMobTag() {
		return customMobTag;
	}

	public List<String> getVulnerableAgainst() {
		return vulnerableAgainst;
	}

	public String getEntryDescription() {
		return entryDescription;
	}

	public String getEntryName() {
		return entryName;
	}

	public String getMobId() {
		return mobId;
	}
	
	public String getMobNbt() {
		return mobNbt;
	}

	/**
	 * Unlike the mob type lists, each element is an object with an "item" string:
	 * [{"item":"witcherworld:beast_oil"}] gives ["witcherworld:beast_oil"].
	 */
	public static ArrayList<String> deserializeItemList(JsonArray arr) {
        ArrayList<String> itms = new ArrayList<>();
        for (JsonElement jsonElement : arr) {
        	itms.add(jsonElement.getAsJsonObject().get("item").getAsString());
        }
        return itms;
	}
	
	/**
	 * Writes {bestiary: [{key, mobId, customMobTag, mobNbt, entryName, entryDescription,
	 * mobRenderScale, vulnerableItems: [{itemId}, ...]}, ...]}, with mobRenderScale as an int. Any
	 * exception yields an empty compound instead.
	 */
	public static CompoundTag serializeBestiarty() {
        CompoundTag compound = new CompoundTag();
        try {
            ListTag list = new ListTag();

            for (Map.Entry<String, ModBestiary> types : ModBestiary.registeredBestiary.entrySet()) {
            	CompoundTag tag = new CompoundTag();
            	tag.m_128359_("key", types.getKey());
            	
            	tag.m_128359_("mobId", types.getValue().mobId);
            	tag.m_128359_("customMobTag", types.getValue().customMobTag);
            	tag.m_128359_("mobNbt", types.getValue().mobNbt);
            	
            	tag.m_128359_("entryName", types.getValue().entryName);
            	tag.m_128359_("entryDescription", types.getValue().entryDescription);
            	tag.m_128405_("mobRenderScale", types.getValue().mobRenderScale);
            	
                ListTag dat = new ListTag();
                for (String s: types.getValue().vulnerableAgainst) {
                    CompoundTag i = new CompoundTag();
                    i.m_128359_("itemId", s);
                    dat.add(i);
                }
            	tag.m_128365_("vulnerableItems", dat);
            	
                list.add(tag);
            }
            compound.m_128365_("bestiary", list);
            return compound;
        } catch (Exception e) {
        	WitcherWorld.LOGGER.error("Bestiary cannot write the data");
        	e.printStackTrace();
        	return new CompoundTag();
        }
	}
	
	public static void deserializeBestiarty(CompoundTag compound) {
        try {
        	// Cleared first so the received entries replace the local ones; an exception partway
        	// leaves only the entries read before it.
        	ModBestiary.registeredBestiary.clear();
        	
        	// Type id 10 selects lists of compounds, the form serializeBestiarty writes.
        	ListTag mobtypes = compound.m_128437_("bestiary", 10);
        	for (int i = 0; i < mobtypes.size(); i++) {
                CompoundTag data = mobtypes.m_128728_(i);
                
                ListTag itms = data.m_128437_("vulnerableItems", 10);
                List<String> syncItems = new ArrayList<>();
                for (int o = 0; o < itms.size(); o++) {
                	CompoundTag s = itms.m_128728_(o);
                	syncItems.add(s.m_128461_("itemId"));
                }
                // customMobTag and mobNbt fall back to an empty string when absent; the other
                // fields are read directly.
                ModBestiary.registeredBestiary.put(data.m_128461_("key"), new ModBestiary(data.m_128461_("mobId"), data.m_128441_("customMobTag") ? data.m_128461_("customMobTag") : "", data.m_128441_("mobNbt") ? data.m_128461_("mobNbt") : "", data.m_128461_("entryName"), data.m_128461_("entryDescription"), data.m_128451_("mobRenderScale"), syncItems));
        	}
        } catch (Exception e) {
        	WitcherWorld.LOGGER.error("Received incomplete Mob Type Data list, cannot deserialize the data"); 
        	e.printStackTrace();
        }
	}

}

/*
 * Holds one contract definition, built either from explicit values or from a JSON object, and
 * writes it into an NBT CompoundTag. Subclasses call one of the two constructors and then add
 * their own fields. Their serialize overrides put their extra keys into the tag and then call this
 * one, so a single tag ends up with both sets of keys. All fields are final and are set only in
 * the constructors.
 */
package pelvitix.contracts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.data.quests.contracts.ModContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.Level;

public class AbstractContract
{
    private final String requieredMod;
    private final String contractType;
    private final String questDescription;
    private final int difficulty;
    private final List<String> availableDimensions;
    private final String reward;
    private final int maxReward;
    private final int minReward;
    private final String deliverTo;
    private final String deliverToNbt;
    private final String deliverToTxt;
    /**
     * Read from JSON or the constructor, but serialize never writes it, so a tag from serialize
     * has no defaultContract key.
     */
    private final boolean defaultContract;

    /**
     * Stores each argument unchanged; the dimension list reference is kept rather than copied.
     */
    public AbstractContract(String mod,String type, String desc, int difficulty, List<String> dims, String rew, int maxr,int minr, String deliTo, String deliToNbt, String deliToTxt, boolean defaultContract)
    {
        this.requieredMod = mod;
        this.contractType = type;
        this.questDescription = desc;
        this.difficulty = difficulty;
        this.availableDimensions = dims;
        this.reward = rew;
        this.maxReward = maxr;
        this.minReward = minr;
        this.deliverTo = deliTo;
        this.deliverToNbt = deliToNbt;
        this.deliverToTxt = deliToTxt;
        this.defaultContract = defaultContract;
    }
    /**
     * Optional keys fall back to defaults: requieredMod to "minecraft", contractType to the KILL
     * type's id, availableDimensions to a one-entry list built from Level.f_46428_, and
     * defaultContract to false. Every other key is required, because JsonObject.get returns null
     * for a missing key and the chained getAs call then throws NullPointerException.
     */
    public AbstractContract(JsonObject json)
    {
        if (json == null) {
            throw new NullPointerException("Provided JSON is null");
        }
        this.requieredMod = json.keySet().contains("requieredMod") ? json.get("requieredMod").getAsString() : "minecraft";
        this.contractType = json.keySet().contains("contractType") ? json.get("contractType").getAsString() : ModContracts.ContractTypes.KILL.getId();
        this.questDescription = json.get("questDescription").getAsString();
        this.difficulty = json.get("difficulty").getAsInt();
        // The default is a fixed-size Arrays.asList list, while the JSON path yields an ArrayList,
        // so only the latter accepts additions.
        this.availableDimensions = json.keySet().contains("availableDimensions") ? deserializeDimensionList(json.getAsJsonArray("availableDimensions")) : Arrays.asList(Level.f_46428_.m_135782_().toString());
        this.reward = json.get("reward").getAsString();
        this.maxReward = json.get("maxReward").getAsInt();
        this.minReward = json.get("minReward").getAsInt();
        this.deliverTo = json.get("deliverTo").getAsString();
        this.deliverToNbt = json.get("deliverToNbt").getAsString();
        this.deliverToTxt = json.get("deliverToTxt").getAsString();
        // The && short-circuits, so a missing key gives false without reading any value.
        this.defaultContract = json.keySet().contains("defaultContract") && json.get("defaultContract").getAsBoolean();
    }

    public int getDifficulty() {return difficulty;}
    public String getContractType() {return contractType;}
    public List<String> getAvailableDimensions() {return availableDimensions;}
    public String getQuestDescription() {return questDescription;}
    public String getRequieredMod() {return requieredMod;}
    public String getReward() {return reward;}
    public int getMaxReward() {return maxReward;}
    public int getMinReward() {return minReward;}
    public String getDeliverTo() {return deliverTo;}
    public String getDeliverToNbt() {return deliverToNbt;}
    public String getDeliverToTxt() {return deliverToTxt;}
    public boolean isDefaultContract() {return defaultContract;}


    public void deserialize(CompoundTag tag)
    {

    }
    /**
     * Returns the same tag it was given, so an override can add its own keys first and return this
     * method's result.
     */
    public CompoundTag serialize(CompoundTag tag)
    {

        tag.m_128359_("requieredMod",this.requieredMod);
        tag.m_128359_("contractType",this.contractType);
        tag.m_128359_("questDescription",this.questDescription);
        tag.m_128405_("difficulty",this.difficulty);
        tag.m_128359_("reward",this.reward);
        tag.m_128405_("maxReward",this.maxReward);
        tag.m_128405_("minReward",this.minReward);
        tag.m_128359_("deliverTo",this.deliverTo);
        tag.m_128359_("deliverToNbt",this.deliverToNbt);
        tag.m_128359_("deliverToTxt",this.deliverToTxt);

        // Each dimension is wrapped in its own compound under "dim", so ["a","b"] becomes two
        // compounds, {dim:"a"} and {dim:"b"}, in the "availableDimensions" list.
        ListTag dims_list = new ListTag();
        for (String dim : this.availableDimensions)
        {
            CompoundTag dimTag = new CompoundTag();
            dimTag.m_128359_("dim", dim);
            dims_list.add(dimTag);
        }
        tag.m_128365_("availableDimensions", dims_list);

        return tag;
    }

    /**
     * Converts each element with getAsString, and Gson throws on a non-primitive element. An empty
     * array gives an empty list, not the default dimension, because the default applies only when
     * the key is missing.
     */
    public static List<String> deserializeDimensionList(JsonArray arr)
    {
        List<String> dat = new ArrayList<>();
        for (JsonElement jsonElement : arr)
        {
            dat.add(jsonElement.getAsString());
        }
        return dat;
    }

}

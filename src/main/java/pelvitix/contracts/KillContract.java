/*
 * Kill contract that adds the target mob, its NBT string, a kill count, a render scale, a bestiary
 * entry and a randomMcaVillager flag to the base contract data. The values come from explicit
 * arguments or from JSON, and serialize puts them into the tag before the base class adds its keys
 * to the same tag.
 */
package pelvitix.contracts;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class KillContract extends AbstractContract
{
    private final String mob;
    private final String mobNbt;
    private final int mobCount;
    private final int mobRenderScale;
    private final boolean randomMcaVillager;
    private final String bestiaryEntry;
    /**
     * The argument order differs from the base constructor: defaultContract comes right after
     * dims, and the reward and delivery arguments follow the mob fields.
     */
    public KillContract(String mod, String type, String desc, int difficulty,
                        List<String> dims, boolean defaultContract,String mob,
                        String mobNBT, int mobCount, int scale,
                        String rew, int maxr, int minr, String deliTo, String deliToNbt, String deliToTxt, boolean randomMca, String bestiary)
    {
        super(mod,type,desc,difficulty,dims,rew,maxr,minr,deliTo,deliToNbt,deliToTxt,defaultContract);
        this.mob = mob;
        this.mobNbt = mobNBT;
        this.mobCount = mobCount;
        this.mobRenderScale = scale;
        this.randomMcaVillager = randomMca;
        this.bestiaryEntry = bestiary;
    }
    /**
     * mob, mobNbt, mobCount, mobRenderScale and bestiaryEntry are all required, and a missing one
     * throws NullPointerException. Only randomMcaVillager is optional, defaulting to false.
     */
    public KillContract(JsonObject json)
    {
        super(json);
        this.mob = json.get("mob").getAsString();
        this.mobNbt = json.get("mobNbt").getAsString();
        this.mobCount = json.get("mobCount").getAsInt();
        this.mobRenderScale = json.get("mobRenderScale").getAsInt();
        this.randomMcaVillager = json.keySet().contains("randomMcaVillager") ? json.get("randomMcaVillager").getAsBoolean() : false;
        this.bestiaryEntry = json.get("bestiaryEntry").getAsString();
    }

    public String getMob() {return mob;}
    public int getMobCount() {return mobCount;}
    public int getMobRenderScale() {return mobRenderScale;}
    public String getBestiaryEntry() {return bestiaryEntry;}
    public String getMobNbt() {return mobNbt;}

    /**
     * Puts this class's keys in first and returns super.serialize's result, which is the same tag
     * with the base keys added.
     */
    @Override
    public CompoundTag serialize(CompoundTag tag)
    {
        tag.m_128359_("mob",this.mob);
        tag.m_128359_("mobNBT",this.mobNbt);
        tag.m_128405_("mobCount",this.mobCount);
        tag.m_128405_("mobRenderScale",this.mobRenderScale);
        tag.m_128379_("randomMcaVillager",this.randomMcaVillager);
        tag.m_128359_("bestiaryEntry",this.bestiaryEntry);
        return super.serialize(tag);
    }
    @Override
    public void deserialize(CompoundTag tag)
    {
        super.deserialize(tag);
    }
}

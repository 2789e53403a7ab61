/*
 * Nest-destruction contract that adds a required nestCount to the shared contract data and stores
 * it in the serialized tag with the base keys.
 */
package pelvitix.contracts;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class DestroyNestContract extends AbstractContract
{

    private final int nestCount;
    public DestroyNestContract(String mod, String type, String desc, int difficulty,
                               List<String> dims, boolean defaultContract,int nestCount, String rew, int maxr, int minr,
                               String deliTo, String deliToNbt, String deliToTxt, boolean randomMca)
    {
        super(mod,type,desc,difficulty,dims,rew,maxr,minr,deliTo,deliToNbt,deliToTxt,defaultContract);
        this.nestCount = nestCount;
    }
    public DestroyNestContract(JsonObject json)
    {
        super(json);
        // Runs after the base fields are read; a missing "nestCount" makes get return null and
        // getAsInt throw NullPointerException.
        this.nestCount = json.get("nestCount").getAsInt();

    }

    public int getNestCount() {return nestCount;}

    @Override
    public CompoundTag serialize(CompoundTag tag)
    {
        // Added before super.serialize, which returns this same tag.
        tag.m_128405_("nestCount",this.nestCount);
        return super.serialize(tag);
    }
    @Override
    public void deserialize(CompoundTag tag)
    {
        super.deserialize(tag);
    }
}

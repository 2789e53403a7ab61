/*
 * Holds one horse's record: a horse id, an owner id and a horse number, which start as empty
 * strings and zero. serializeNBT writes them to a CompoundTag under the keys horseUUID, ownerUUID
 * and horseNumber, and deserializeNBT reads them back, so both must use the same keys for a saved
 * record to reload unchanged. copyFrom takes the same three fields from another IHorseData.
 */
package pelvitix.capability.horses.horsestorage;

import net.minecraft.nbt.CompoundTag;

public class HorseData implements IHorseData {
    private String UUID = "";
    /**
     * A blank owner id marks the horse as unowned, and the tick handler in HorseDataCapability
     * then skips it.
     */
    private String ownerUUID = "";
    private int horseNumber = 0;

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("horseUUID", this.getUUID());
        nbt.m_128359_("ownerUUID", this.getOwnerUUID());
        nbt.m_128405_("horseNumber", this.getNumber());

        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.UUID = nbt.m_128461_("horseUUID");
        this.ownerUUID = nbt.m_128461_("ownerUUID");
        this.horseNumber = nbt.m_128451_("horseNumber");
    }

    @Override
    public void setUUID(String id) {
        this.UUID = id;
        }

    @Override
    public String getUUID() {
        return this.UUID;
    }

    @Override
    public void SetOwnerUUID(String id) {
        this.ownerUUID = id;
    }

    @Override
    public String getOwnerUUID() {
        return ownerUUID;
    }


    @Override
    public void setNumber(int num) {
        this.horseNumber = num;
    }

    @Override
    public int getNumber() {
        return horseNumber;
    }


    @Override
    public void copyFrom(IHorseData other) {
        this.horseNumber = other.getNumber();
        this.ownerUUID = other.getOwnerUUID();
        this.UUID = other.getUUID();
    }

    @Override
    public void synchronise() {

    }
}

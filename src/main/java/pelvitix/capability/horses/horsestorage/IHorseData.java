/*
 * Contract for per-horse data: accessors for id, owner id and number, NBT conversion inherited
 * from INBTSerializable, copying from another instance, and a synchronise hook that is called when
 * the horse changes dimension.
 */
package pelvitix.capability.horses.horsestorage;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IHorseData extends INBTSerializable<CompoundTag> {

    void setUUID(String UUID);

    String getUUID();

    void SetOwnerUUID(String ownerUUID);

    String getOwnerUUID();

    void setNumber(int horseNumber);


    int getNumber();

    void copyFrom(@Nonnull IHorseData other);

    void synchronise();
}

/*
 * Contract for a player's horse record. It stores a horse as a CompoundTag, can spawn that horse
 * back into a level, and tracks the current horse number that HorseDataCapability checks against
 * every horse. It also carries an id, copy and synchronise methods, plus INBTSerializable
 * conversion.
 */
package pelvitix.capability.horses.player;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.INBTSerializable;

public interface IHorseOwner extends INBTSerializable<CompoundTag> {


    public CompoundTag getHorseNBT();

    AbstractHorse spawnHorse(Level level);

    void setHorseNBT(CompoundTag horseNBT);

    void setHorse(AbstractHorse horse, Player player);

    /**
     * The horse tick handler compares this value with each owned horse's stored number and removes
     * the horse on a mismatch.
     */
    int getHorseNumber();

    void setHorseNum(int horseNumber);

    String getUUID();

    void setUUID(String uuid);

    void copyFrom(@Nonnull IHorseOwner other);

    void synchronise();
}

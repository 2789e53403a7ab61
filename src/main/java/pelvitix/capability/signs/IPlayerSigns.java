/*
 * Describes per-player sign state: the selected sign, stamina, toxicity with its tolerance and
 * maximum, and a potion slot list. It is saved and loaded as a CompoundTag through
 * INBTSerializable.
 */
package pelvitix.capability.signs;

import pelvitix.Signs;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPlayerSigns extends INBTSerializable<CompoundTag> {
    Signs getCurrentSign();
    void setCurrentSign(Signs sign);
    /**
     * Takes the target sign index, not a step; PlayerSigns wraps an index past the end to 0.
     */
    void setNextSign(int dir);
    Player getEntity();
    float getStamina();
    void setStamina(float stamina);
    float getToxicity();
    float getToxicityTolerance();
    void setToxicityTolerance(float toxicityTolerance);
    float getMaxToxicity();
    float getBaseMaxToxicityTolerance();
    void setToxicity(float toxicity);
    void setMaxToxicity(float maxToxicity);
    void setPotionSlot(ListTag tag);
    ListTag getPotionSlot();
    /**
     * Called on player clone to carry state from the old instance into the new one.
     */
    void copyFrom(@Nonnull IPlayerSigns data);
    void synchronise();
}

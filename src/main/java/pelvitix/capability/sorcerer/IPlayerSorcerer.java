/*
 * Defines a player's sorcerer state: selected spell, cooldown, a chaos pool with a base and an
 * effective maximum, and an exhausted flag, all saved as a CompoundTag.
 */
package pelvitix.capability.sorcerer;

import pelvitix.Spells;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPlayerSorcerer extends INBTSerializable<CompoundTag> {


    Spells.Sorcerer getCurrentSpell();

    void setCurrentSpell(Spells.Sorcerer spell);

    /**
     * Selects the spell at the given index and sends the new state to the given player.
     */
    void setNextSpell(int index, Player player);

    void setNextAvailableSpell(Player player);

    Player getEntity();

    int getCd();

    void setCd(int cd);

    float getChaos();

    void setChaos(float adrenalineCount);

    int getMaxChaos();

    /**
     * The stored maximum, before any attribute bonuses that getMaxChaos adds.
     */
    int getBaseMaxChaos();

    void setMaxChaos(int maxChaos);

    boolean isExhausted();

    void setExhausted(boolean exhausted);


    /**
     * Used by the clone handler to carry state over to a replaced player entity.
     */
    void copyFrom(@Nonnull IPlayerSorcerer other);

    void synchronise();


}

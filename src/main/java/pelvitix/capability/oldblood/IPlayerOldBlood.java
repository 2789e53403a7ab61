/*
 * Declares per-player Old Blood state: a selected Spells.OldBlood spell with a cooldown, a chaos
 * pool whose effective maximum is kept apart from its base value, uncontrol, exhaustion and
 * elder-unlock flags, copying between instances, and CompoundTag persistence.
 */
package pelvitix.capability.oldblood;

import pelvitix.Spells;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPlayerOldBlood extends INBTSerializable<CompoundTag> {

    Spells.OldBlood getCurrentSpell();
    void setCurrentSpell(Spells.OldBlood spell);
    void setNextSpell(int i, Player pl);
    void setNextAvailableSpell(Player pl);
    Player getEntity();
    int getCd();
    void setCd(int i);
    int getUncontrolValue();
    void setUncontrolValue(int i);
    float getChaos();
    void setChaos(float i);
    int getMaxChaos();
    int getBaseMaxChaos();
    void setMaxChaos(int i);
    boolean isExhausted();
    void setExhausted(boolean i);
    boolean isElderUnlocked();
    void unlockElder(boolean i);
    void copyFrom(@Nonnull IPlayerOldBlood other);
    void synchronise();



}

/*
 * Holds one player's sign, stamina, toxicity figures and potion slot list in plain fields with
 * defaults set in the constructor. serializeNBT and deserializeNBT convert between these fields
 * and a CompoundTag, saving the sign as its enum ordinal. copyFrom carries part of the state over
 * on clone, and setNextSign picks a sign by index.
 */
package pelvitix.capability.signs;

import pelvitix.Signs;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;

public class PlayerSigns implements IPlayerSigns{

    /**
     * A new player starts with IGNI selected.
     */
    private Signs currentSign = Signs.IGNI;
    @Nullable
    private final Player ent;
    private float stamina;
    private float toxicity;
    private float toxicityTolerance;
    private float maxToxicity;
    ListTag potionSlot;

    /**
     * Defaults: stamina 100, toxicity 0, tolerance 50, max toxicity 100, empty potion list.
     */
    public PlayerSigns(Player player) {
        this.ent = player;
        this.stamina = 100f;
        this.toxicity = 0;
        this.toxicityTolerance = 50f;
        this.maxToxicity = 100f;
        potionSlot = new ListTag();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // The sign is stored by ordinal, so reordering the Signs constants changes which sign
        // loads from saved data.
        nbt.m_128405_("currentSign", getCurrentSign().ordinal());
        nbt.m_128350_("stamina", getStamina());
        nbt.m_128350_("toxicity", getToxicity());
        nbt.m_128350_("toxicityTolerance", getToxicityTolerance());
        nbt.m_128350_("maxToxicity", getMaxToxicity());
        nbt.m_128365_("potionSlot", getPotionSlot());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // An ordinal at or above the number of constants throws here.
        currentSign = Signs.values()[nbt.m_128451_("currentSign")];
        stamina = nbt.m_128457_("stamina");
        toxicity = nbt.m_128457_("toxicity");
        toxicityTolerance = nbt.m_128457_("toxicityTolerance");
        maxToxicity = nbt.m_128457_("maxToxicity");
        // 10 is the compound tag type
        potionSlot = nbt.m_128437_("potionSlot", 10);
    }


    @Override
    public Signs getCurrentSign() {
        return currentSign;
    }

    @Override
    public void setCurrentSign(Signs sign) {
        currentSign = sign;
    }

    @Override
    public float getToxicityTolerance() {
        return toxicityTolerance;
    }

    @Override
    public void setToxicityTolerance(float toxicityTolerance) {
        this.toxicityTolerance = toxicityTolerance;
    }

    @Override
    public float getStamina() {
        return stamina;
    }

    @Override
    public void setStamina(float stamina) {
        this.stamina = stamina;
    }

    @Override
    public float getToxicity() {
        return toxicity;
    }

    @Override
    public void setToxicity(float toxicity) {
        this.toxicity = toxicity;
    }

    @Override
    public float getMaxToxicity() {
        return maxToxicity;
    }

    @Override
    public float getBaseMaxToxicityTolerance() {
        // Always returns 50, whatever the toxicityTolerance field holds.
        return 50f;
    }

    @Override
    public void setMaxToxicity(float maxToxicity) {
        this.maxToxicity = maxToxicity;
    }

    @Override
    public void setPotionSlot(ListTag tag){
        potionSlot = tag;
    }
    @Override
    public ListTag getPotionSlot(){
        return this.potionSlot;
    }

    @Override
    public Player getEntity() {
        return this.ent;
    }

    @Override
    public void copyFrom(IPlayerSigns other) {
        this.currentSign = other.getCurrentSign();
        this.stamina = 100;
        this.maxToxicity = other.getMaxToxicity();
        this.potionSlot = other.getPotionSlot();
    }

    @Override
    public void synchronise() {

    }

    @Override
    public void setNextSign(int dir) {
        // An index equal to or above the count wraps to the first sign; with 5 signs, 5 gives 0. A
        // negative dir is not handled and throws.
        int next;
        if(dir >= Signs.values().length){
            next = 0;
        }else next = dir;
        currentSign = Signs.values()[next];
    }


}

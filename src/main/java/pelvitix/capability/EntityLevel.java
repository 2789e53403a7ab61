/*
 * Keeps one player's level, XP toward the next level, a pouch of held-back XP and two point
 * counters, and ties the level to three attribute values. addXp takes each gain. Unless forced,
 * canLevelUp first requires every stack in the player's scanned item list to meet an item level
 * set by the current level, and XP that fails this check waits in the pouch. Each level change
 * through setLevel(int, boolean) recomputes the threshold with newMaxXp and rewrites the
 * attributes, which synchronise then sends to the client. State round-trips through NBT and moves
 * between instances with copyFrom.
 */
package pelvitix.capability;

import pelvitix.CommonConfig;
import pelvitix.init.ModSounds;
import pelvitix.items.WitcherArmor;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EntityLevel implements IEntityLevel {

    /**
     * XP within the current level; addXp overwrites it with the running total rather than adding
     * to it.
     */
    private float currentXp;
    private float xpToLvlUp;
    /**
     * XP held back while canLevelUp is false; the next permitted addXp adds it to count and zeroes
     * it.
     */
    private float xpPouch;
    private int level;
    private int points;
    private int spendPoints;

    @Nullable
    private final Player ent;

    public EntityLevel(Player en, int lvl) {
        this.level = lvl;
        this.ent = en;
        this.currentXp = 0;
        this.xpToLvlUp = 1500;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("level", this.getLevel());
        nbt.m_128350_("currentXp", this.getXp());
        nbt.m_128350_("xpToLvlUp", this.getXpToLvlUp());
        nbt.m_128350_("xpPouch", this.getXpPouch());
        nbt.m_128405_("points", this.getPoints());
        nbt.m_128405_("spendPoints", this.getSpendPoints());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // setLevel runs before setXpToLvlUp because it recomputes the threshold; reading the
        // stored value afterwards keeps the saved threshold instead of the recomputed one. This
        // call also plays the level-up sound and rewrites the attributes on every load.
        this.setLevel(nbt.m_128451_("level"),false);
        this.setXp(nbt.m_128457_("currentXp"));
        this.setXpToLvlUp(nbt.m_128457_("xpToLvlUp"));
        this.setXpPouch(nbt.m_128457_("xpPouch"));
        this.points = nbt.m_128451_("points");
        this.spendPoints = nbt.m_128451_("spendPoints");
    }

    public void onChanged() {
        Level level = ent.m_9236_();
        if (level.f_46443_) {
            return;
        }
    }

    @Override
    public Player getEntity() {
        return ent;
    }

    /**
     * When leveling is blocked, the gain (count less the current XP) goes into the pouch; the next
     * allowed call drains the pouch into count first.
     */
    @Override
    public void addXp(float count, boolean force) {
        if (canLevelUp(force)){
            if(this.getXpPouch() > 0){
                count += this.getXpPouch();
                this.setXpPouch(0);
            }
            // count is the new total, since callers pass getXp() plus the gain. With threshold
            // 1500, currentXp 1000 and a gain of 800, count is 1800, so 300 remains and the level
            // rises by one with one point. A count exactly equal to the threshold gains no level.
            if(count > this.getXpToLvlUp()){
                count -=this.getXpToLvlUp();
                this.currentXp = count;
                // setLevel recomputes xpToLvlUp first, so the test below compares the remainder
                // with the new level's threshold.
                this.setLevel(this.getLevel()+1, false);
                this.addPoints(1);
                if(count >= this.getXpToLvlUp()){
                    // Passes force false, so each extra level needs the item check. If that check
                    // fails, the pouch gains count minus currentXp, which is zero here because
                    // currentXp was just set to count.
                    this.addXp(count, false);
                }
            }else{
                this.currentXp = count;
            }
        }else{
            // Example: currentXp 1000 and count 1400 add 400 to the pouch.
            this.setXpPouch(this.getXpPouch()+count-this.currentXp);
        }
    }

    @Override
    public boolean canLevelUp(boolean force) {
        if (force){
            return true;
        }
        return this.isArmorUpgraded();
    }

    /**
     * One failing stack makes the result false. A WitcherArmor piece fails when getReqLvl() is
     * below getNecessaryItemLevel(), and any other stack fails when its itemLevel tag is below it;
     * an empty list gives true.
     */
    private boolean isArmorUpgraded() {
        boolean upgraded = true;

        for (ItemStack armor : this.ent.m_150109_().f_35975_) {
            if(armor.m_41720_() instanceof WitcherArmor witcherArmor){
                if (witcherArmor.getReqLvl() < getNecessaryItemLevel()) {
                    upgraded = false;

                }
            }else if (armor.m_41784_().m_128451_("itemLevel") < getNecessaryItemLevel()) {
                upgraded = false;

            }
        }
        return upgraded;
    }

    /**
     * Bands are tested from the top down, so level 30 returns 21 and any level below 15 returns 0.
     */
    private int getNecessaryItemLevel(){

        if(this.level >= 58){
            return 46;
        }
        if(this.level >= 41){
            return 35;
        }
        if(this.level >= 34){
            return 26;
        }
        if(this.level >= 26){
            return 21;
        }
        if(this.level >= 15){
            return 11;
        }
        return 0;

    }

    @Override
    public int getLevel(){
        return level;
    }

    @Override
    public float getXp(){
        return currentXp;
    }

    @Override
    public float getXpToLvlUp(){
        return xpToLvlUp;
    }

    @Override
    public float getXpPouch(){
        return xpPouch;
    }

    @Override
    public void setXpPouch(float xpPouch) {
        this.xpPouch = xpPouch;
    }

    @Override
    public void setLevel(int count,boolean addPoints) {
        this.level = count;
        this.ent.m_9236_().m_6263_(null,this.ent.m_20185_(),this.ent.m_20186_(),this.ent.m_20189_(), ModSounds.LEVEL_UP.get(),
                SoundSource.PLAYERS, 1F, 1F);
        this.xpToLvlUp = this.newMaxXp();
        if(addPoints) {
            // Sets points equal to the level number rather than adding to it.
            this.points =count;
        }
        this.addNewLevelStats();
    }

    @Override
    public void setXp(float count){
        this.currentXp = count;
    }

    @Override
    public void setXpToLvlUp(float count){
        this.xpToLvlUp = count;
    }

    /**
     * 3900 times the level raised to PlayerXpToLvlUp, floored, with the level capped at
     * PlayerLvlStopIncreaseXp so the threshold stops growing there. With exponent 1.5 at level 2:
     * 3900 × 2.828 ≈ 11030.9, floored to 11030.
     */
    float newMaxXp(){
        if(this.getLevel() <= CommonConfig.PlayerLvlStopIncreaseXp.get()) {
            return (float) Math.floor(3900 * Math.pow(this.getLevel(), CommonConfig.PlayerXpToLvlUp.get()));
        }else{
            return (float) Math.floor(3900 * Math.pow(CommonConfig.PlayerLvlStopIncreaseXp.get(), CommonConfig.PlayerXpToLvlUp.get()));
        }
    }

    public void addNewLevelStats() {
        // At level 5 the three values are 52, 13 and 15.
        this.ent.m_21051_(Attributes.f_22276_).m_22100_(8*this.getLevel()+12);
        this.ent.m_21051_(Attributes.f_22281_).m_22100_(3*this.getLevel()-2);
        this.ent.m_21051_(Attributes.f_22284_).m_22100_(3*this.getLevel());
    }

    @Override
    public void copyFrom(IEntityLevel other) {
        if (other == null){
            return;
        }
        // Copies fields directly, bypassing setLevel, so no sound plays and attributes are left
        // alone; playerClone copies the attribute values separately.
        this.level = other.getLevel();
        this.currentXp = other.getXp();
        this.xpToLvlUp = other.getXpToLvlUp();
        this.xpPouch = other.getXpPouch();
        this.points = other.getPoints();
        this.spendPoints = other.getSpendPoints();
    }

    @Override
    @SubscribeEvent
    public void synchronise() {
        // Runs only with a player whose level's f_46443_ flag is false. It sends that player one
        // ClientboundUpdateAttributesPacket for each attribute that addNewLevelStats writes.
        if (this.ent != null && !this.ent.m_20193_().f_46443_) {
            AttributeInstance modifiableAttributeInstance = this.ent.m_21051_(Attributes.f_22276_);
            ClientboundUpdateAttributesPacket packet = new ClientboundUpdateAttributesPacket(this.ent.m_19879_(), Collections.singleton(modifiableAttributeInstance));
            AttributeInstance modifiableAttributeInstance2 = this.ent.m_21051_(Attributes.f_22281_);
            ClientboundUpdateAttributesPacket packet2 = new ClientboundUpdateAttributesPacket(this.ent.m_19879_(), Collections.singleton(modifiableAttributeInstance2));
            AttributeInstance modifiableAttributeInstance3 = this.ent.m_21051_(Attributes.f_22284_);
            ClientboundUpdateAttributesPacket packet3 = new ClientboundUpdateAttributesPacket(this.ent.m_19879_(), Collections.singleton(modifiableAttributeInstance3));
            ((ServerLevel) this.ent.m_20193_()).m_7726_().m_8394_(this.ent, packet);
            ((ServerLevel) this.ent.m_20193_()).m_7726_().m_8394_(this.ent, packet2);
            ((ServerLevel) this.ent.m_20193_()).m_7726_().m_8394_(this.ent, packet3);
        }
    }

    @Override
    public int getPoints(){
        return points;
    }

    @Override
    public void addPoints(int i) {
        this.points += i;
    }

    @Override
    public int getSpendPoints(){
        return spendPoints;
    }

    @Override
    public void addSpendPoints(int i) {
        this.spendPoints += i;
    }

    @Override
    public void setPoints(int i) {
        this.points = i;
    }

    @Override
    public void setSpendPoints(int i) {
        this.spendPoints = i;
    }

    @Override
    public void setLevel(int count) {
        this.level = count;
    }
}

/*
 * Holds one player's progress in an AbilityType: its current level, a level cap, and the chaos
 * cost and cast type copied from the type when the ability is created. levelUp lets the type
 * decide whether a step is allowed, then raises the level and can notify CommonHandler of the
 * change. AbilityType.readTag and writeTag read and write level and maxLevel directly on this
 * object.
 */
package pelvitix.skills;

import pelvitix.CommonHandler;

import net.minecraft.world.entity.player.Player;

public class Ability {
    // Refs
    public final AbilityType type;
    public final AbilityCastType castType;
    private Player player;

    // Progress
    public int level = 1;
    /**
     * Set from the constructor argument, not from type.maxLevel, so two abilities of the same type
     * can have different caps.
     */
    public int maxLevel = 0;
    /**
     * Copied from the type once, at construction. Later changes to this field do not reach the
     * type.
     */
    public float chaosCost = 0;

    public Ability(AbilityType type, Player pl, int maxLvl) {
        this.type = type;
        this.player = pl;
        this.maxLevel = maxLvl;
        this.chaosCost = type.getChaosCost();
        this.castType = type.castType;
    }
    public Player getPlayer() {
        return this.player;
    }

    public void setPlayer(Player pl) {
        this.player = pl;
    }

    public Ability setLevel(int lvl) {
        this.level = lvl;
        return this;
    }

    public float getChaosCost() {
        return this.chaosCost;
    }
    public AbilityCastType getCastType() {
        return this.castType;
    }
    public int getLevel() {
        return level;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public void levelUp(boolean sendEvent) {
        // With the default AbilityType.onLevelUp and maxLevel 3, level 1 becomes 2 and then 3. Any
        // further call changes nothing and sends no event.
        if (this.type.onLevelUp(this.player, this)) {
            level++;
            if (sendEvent)
                CommonHandler.runSkillEvent(this.getPlayer(), this.type, CommonHandler.SkillEvent.UPDATE);
        }
    }

    public static enum AbilityCastType {
        PASSIVE("passive"),
        SELF("self"),
        VIEWING("viewing"),
        BLOCK_TARGET("block_target"),
        ENTITY_TARGET("entity_target");

        public String name;
        AbilityCastType(String name) {
            this.name = name;
        }
    }
}

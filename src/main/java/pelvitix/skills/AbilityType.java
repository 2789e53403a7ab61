/*
 * Describes a skill: its id, level cap, required points, chaos cost and cast type, plus links to a
 * parent and a child type. Each constructor that receives a parent writes itself into that
 * parent's children slot, so types form chains and a parent keeps only the last type built with
 * it. Description translation keys are derived from the id. readTag and writeTag move an Ability's
 * level and maxLevel through NBT, and onLevelUp is the check Ability.levelUp makes before raising
 * a level.
 */
package pelvitix.skills;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class AbilityType {
    private AbilityType children;
    private final AbilityType parent;
    public final String id;
    public final int maxLevel;
    public final float chaosCost;
    public final int requieredPoints;
    public final Ability.AbilityCastType castType;

    /**
     * Placeholder with no parent, cap 0 and 0 points. Because it has no parent, it never changes
     * another type's children.
     */
    public static final AbilityType EMPTY = new AbilityType("empty", null, 0, 0);

    public String description;

    /**
     * Without a cost or cast type argument, chaosCost is 0 and castType is PASSIVE. The other
     * three constructors differ only in which of these two values they accept.
     */
    public AbilityType(String name, AbilityType builder, int maxLevel, int points) {
        this.id = name;
        this.parent = builder;
        this.maxLevel = maxLevel;
        this.chaosCost = 0;
        this.description = "witcherworld." + id +".description";
        this.requieredPoints = points;
        this.castType = Ability.AbilityCastType.PASSIVE;
        if(this.parent != null) {
            // Runs inside the constructor, so the parent must already exist. A second type built
            // with the same parent replaces the first one in children.
            this.parent.children = this;
        }
    }

    public AbilityType(String name, AbilityType builder, int maxLevel, int points, Ability.AbilityCastType castType) {
        this.id = name;
        this.parent = builder;
        this.maxLevel = maxLevel;
        this.chaosCost = 0;
        this.description = "witcherworld." + id +".description";
        this.requieredPoints = points;
        this.castType = castType;
        if(this.parent != null) {
            this.parent.children = this;
        }
    }

    public AbilityType(String name, AbilityType builder, int maxLevel, int points, float chaosCost) {
        this.id = name;
        this.parent = builder;
        this.maxLevel = maxLevel;
        this.chaosCost = chaosCost;
        this.description = "witcherworld." + id +".description";
        this.requieredPoints = points;
        this.castType = Ability.AbilityCastType.PASSIVE;
        if(this.parent != null) {
            this.parent.children = this;
        }
    }

    public AbilityType(String name, AbilityType builder, int maxLevel, int points, float chaosCost, Ability.AbilityCastType castType) {
        this.id = name;
        this.parent = builder;
        this.maxLevel = maxLevel;
        this.chaosCost = chaosCost;
        this.description = "witcherworld." + id +".description";
        this.requieredPoints = points;
        this.castType = castType;
        if(this.parent != null) {
            this.parent.children = this;
        }
    }

    public Component getComponentPerLevel(int lvl) {
        // Level 0 is shown as level 1. With an id of "dash", both 0 and 1 give the key
        // witcherworld.dash.description.lvl_1, and 3 gives witcherworld.dash.description.lvl_3.
        int level = lvl == 0? 1 : lvl;
        return Component.m_237115_(this.description+".lvl_"+level);
    }

    public AbilityType getChildren() {
        return this.children;
    }

    public AbilityType getParents() {
        return this.parent;
    }

    public float getChaosCost() {
        return this.chaosCost;
    }

    public Component getDescription(int lvl) {
        return getComponentPerLevel(lvl);
    }

    public void readTag(CompoundTag tag, Ability skill) {
        // Overwrites both values on the given Ability, so the keys must match the ones writeTag
        // uses.
        skill.level = tag.m_128451_("lvl");
        skill.maxLevel = tag.m_128451_("maxLvl");
    }

    public void writeTag(CompoundTag tag, Ability skill) {
        tag.m_128405_("lvl", skill.level);
        tag.m_128405_("maxLvl", skill.maxLevel);
    }

    /**
     * The cap comes from the argument, not from this.maxLevel, and the returned Ability starts at
     * level 1.
     */
    public Ability createAbility(Player player, int maxLvl) {
        return new Ability(this, player, maxLvl);
    }

    public String getName() {
        return this.id;
    }

    public boolean onLevelUp(Player player, Ability skill) {
        // Allows a step only while the level is below the ability's own cap. Once level equals the
        // cap, the caller leaves the level unchanged.
        if (skill.getLevel() < skill.getMaxLevel())
            return true;
        return false;
    }

    public static class Builder {
        private AbilityType par;

        public static Builder create() {
            return new Builder();
        }

        public Builder addParent(AbilityType parent) {
            this.par = parent;
            return this;
        }
    }
}

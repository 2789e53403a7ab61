// Stand-in for BjornLib's AbilityType: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.ability;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Shared definition of one skill; each player's progress in it is an Ability.
 */
public class AbilityType {
    public static final AbilityType EMPTY = new AbilityType("empty", 0, 0.0F, AbilityCastType.PASSIVE, null);

    private final String name;
    private final int maxLevel;
    private final float cost;
    public final AbilityCastType castType;
    private final AbilityType parent;

    public AbilityType(String name, int maxLevel, float cost, AbilityCastType castType, AbilityType parent) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.cost = cost;
        this.castType = castType;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public float getCost() {
        return cost;
    }

    public AbilityType getParent() {
        return parent;
    }

    // Key of the description of one level, e.g. "gourmet.description.lvl_1"; level 0 reads as level 1.
    public Component getDescription(int level) {
        return Component.m_237113_(name + ".description.lvl_" + Math.max(level, 1));
    }

    public Ability createAbility(Player player, int maxLevel) {
        return new Ability(this, player, maxLevel);
    }

    public enum AbilityCastType {
        PASSIVE("passive"),
        SELF("self"),
        VIEWING("viewing"),
        BLOCK_TARGET("block_target"),
        ENTITY_TARGET("entity_target");

        public final String name;

        AbilityCastType(String name) {
            this.name = name;
        }
    }
}

/*
 * Extends the library ability type with a required point count and a single child link, forming
 * chains where each ability names its builder. Every constructor passes name, level cap, chaos
 * cost, cast type and builder to the parent constructor, then records itself on the builder.
 */
package pelvitix.skills;

import com.pelvitix.bjornlib.ability.AbilityType;

public class WitcherAbilityType extends AbilityType {


    /**
     * Holds the last ability constructed with this one as builder; a later child replaces an
     * earlier one, and it stays null for a leaf.
     */
    private AbilityType children;

    public final int requieredPoints;

    // Each constructor links the new ability as the single child of its builder (parent) ability.
    public WitcherAbilityType(String name, AbilityType builder,int maxLevel, int points) {
        // Chaos cost defaults to zero and cast type to passive here.
        super(name, maxLevel, 0.0F, AbilityCastType.PASSIVE, builder);
        this.requieredPoints = points;
        // A null builder marks a root; a builder that is not a WitcherAbilityType makes the cast
        // throw ClassCastException.
        if (builder != null) {
            ((WitcherAbilityType)builder).children = this;
        }
    }

    public WitcherAbilityType(String name, AbilityType builder,int maxLevel, int points, AbilityCastType castType) {
        super(name, maxLevel, 0.0F, castType, builder);
        this.requieredPoints = points;
        if (builder != null) {
            ((WitcherAbilityType)builder).children = this;
        }
    }


    public WitcherAbilityType(String name, AbilityType builder,int maxLevel, int points, float chaosCost) {
        super(name, maxLevel, chaosCost,  AbilityCastType.PASSIVE, builder);
        this.requieredPoints = points;
        if (builder != null) {
            ((WitcherAbilityType)builder).children = this;
        }
    }

    public WitcherAbilityType(String name, AbilityType builder,int maxLevel, int points, float chaosCost, AbilityCastType castType) {
        super(name, maxLevel, chaosCost, castType, builder);
        this.requieredPoints = points;
        if (builder != null) {
            ((WitcherAbilityType)builder).children = this;
        }
    }

    public AbilityType getChildren() {
        return this.children;
    }

}

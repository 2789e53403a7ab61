// Stand-in for BjornLib's AbilitySlot: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.client.screen;

import com.pelvitix.bjornlib.ability.AbilityType;

/**
 * State of one slot on an ability screen; the screen reads and writes the fields directly.
 */
public class AbilitySlot {
    public AbilityType ability;
    public AbilityType.AbilityCastType castType;
    public int x, y, slotId, unlockAtLvl, abilityLevel, requieredPoints;
    public boolean isClickable = true, parentUnlocked, canHoldAbilities, needParent = true, unlocked, renderBg;

    public AbilitySlot(AbilityType ability, int x, int y, int slotId) {
        this.x = x;
        this.y = y;
        this.slotId = slotId;
        setAbility(ability);
    }

    public AbilitySlot(AbilityType ability, int x, int y) {
        this(ability, x, y, 0);
    }

    public void setAbility(AbilityType ability) {
        this.ability = ability;
        this.castType = ability.castType;
    }
}

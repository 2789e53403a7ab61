/*
 * Mutable holder for one ability slot: an AbilityType, the x and y values, an id, level counters
 * and boolean flags, all public so callers read and write them directly.
 */
package pelvitix.gui.abilities;

import pelvitix.skills.Ability;
import pelvitix.skills.AbilityType;

public class AbilitySlot
{
    public AbilityType ability = AbilityType.EMPTY;
    public int x, y, slotId, unlockAtLvl= 0, abilityLevel = 0, requieredPoints = 0;
    public boolean isClickable = true, parentUnlocked = false, canHoldAbilities = false, needParent = false, unlocked = false, renderBg = false;
    /**
     * Set only by the constructors, from ab.castType; setAbility leaves it unchanged.
     */
    public Ability.AbilityCastType castType;

    public AbilitySlot(AbilityType ab, int x, int y, int id)
    {
        this.ability = ab;
        this.x = x;
        this.y = y;
        this.slotId = id;
        // ab must be non-null, since its castType is read here.
        castType = ab.castType;
    }

    public AbilitySlot(AbilityType ab, int x, int y)
    {
        this.ability = ab;
        this.x = x;
        this.y = y;
        // slotId is fixed at 0 in this form.
        this.slotId = 0;
        castType = ab.castType;
    }

    public AbilityType getAbility()
    {
        return ability;
    }
    public void setAbility(AbilityType type)
    {
        this.ability = type;
    }
    public void setUnlockLvl(int level)
    {
        this.unlockAtLvl = level;
    }

    public void addLevel()
    {
        this.abilityLevel++;
    }


}

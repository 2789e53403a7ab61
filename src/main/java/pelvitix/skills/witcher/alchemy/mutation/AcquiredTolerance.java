/*
 * Raises a player's maximum toxicity above the base of 100 according to this ability's level, and
 * sets it back to 100 when the ability is removed. The add and update handlers compute the same
 * value: getValuePerLevel gives a percentage, PlayerEvents.percentDamage applies it against 100,
 * and 100 plus that result is stored with setMaxToxicity. All three handlers act only when the
 * event names this ability and their capabilities resolve.
 */
package pelvitix.skills.witcher.alchemy.mutation;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AcquiredTolerance  extends WitcherAbilityType {
    public static final int maxLevel = 3;
    public static final AcquiredTolerance INSTANCE = new AcquiredTolerance();

    public AcquiredTolerance() {
        super(new ResourceLocation("witcherworld", "acquired_tolerance").m_135815_(), null, maxLevel,0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels 1, 2 and 3 map to 30, 60 and 100; any other level gets 100, the top value.
     */
    public static double getValuePerLevel(int level) {
        switch (level) {
            case 1: return 30;
            case 2: return 60;
            case 3: return 100;
            default: return 100;
        }
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if(event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            IEntityLevel playerLevel = EntityLevelCapability.getLevel(event.player).orElse(null);

            // Nothing changes unless the signs, abilities and level capabilities all resolve.
            if(signs != null && playerAbilities != null && playerLevel != null) {
                // get() expects the player to already hold this ability. At level 2 the call is
                // percentDamage(60.0F, 100.0F), and 100 plus its result becomes the new maximum.
                signs.setMaxToxicity((float) (100 + PlayerEvents.percentDamage(
                        (float) getValuePerLevel(playerAbilities.getAbility(event.abilityType).get().level),
                        100.0F)));
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if(event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(signs != null && playerAbilities != null) {
                // This restores the fixed base of 100, not whatever maximum was set before the
                // skill was added.
                signs.setMaxToxicity(100);
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if(event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            IEntityLevel playerLevel = EntityLevelCapability.getLevel(event.player).orElse(null);

            if(signs != null && playerAbilities != null && playerLevel != null) {
                // The maximum is recomputed from scratch here, as on add, so a level change
                // replaces the old value instead of stacking on it.
                signs.setMaxToxicity((float) (100 + PlayerEvents.percentDamage(
                        (float) getValuePerLevel(playerAbilities.getAbility(event.abilityType).get().level),
                        100.0F)));
            }
        }
    }
}

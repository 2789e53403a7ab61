/*
 * Raises a player's maximum chaos by a per-level bonus while this five-level skill is held. The
 * constructor registers the instance on the Forge event bus, so its three handlers hear every
 * AddSkill, RemoveSkill and UpdateSkill event and act only when the event names this skill. Each
 * handler fetches the old-blood and abilities capabilities and does nothing if either is missing.
 * Each one sets max chaos from the base value, not from the current value, so a repeated event
 * gives the same result instead of stacking.
 */
package pelvitix.skills.human.elder.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElderChaosControl extends WitcherAbilityType {

    public static final int maxLevel = 5;

    public static final ElderChaosControl INSTANCE = new ElderChaosControl();

    public ElderChaosControl() {
        super(new ResourceLocation("witcherworld", "elder_chaos_control").m_135815_(), null, maxLevel, 0, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels 1 to 5 give 10, 15, 25, 30 and 50; any other level, including 0, gives 10.
     */
    public static int getChaosPerLevel(int level) {
        return switch (level) {
            case 1 -> 10;
            case 2 -> 15;
            case 3 -> 25;
            case 4 -> 30;
            case 5 -> 50;
            default -> 10;
        };
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (oldBlood != null && playerAbilities !=null) {
                // The ability must already be in the player's abilities when AddSkill fires,
                // because its Optional is opened with get(). At level 2, max chaos becomes the
                // base plus 15.
                oldBlood.setMaxChaos(oldBlood.getBaseMaxChaos() + getChaosPerLevel((playerAbilities.getAbility(event.abilityType).get()).level));
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (oldBlood != null && playerAbilities !=null) {
                oldBlood.setMaxChaos(oldBlood.getBaseMaxChaos() - getChaosPerLevel((playerAbilities.getAbility(event.abilityType).get()).level));
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (oldBlood != null && playerAbilities !=null) {
                // Subtracts the bonus for the level below and adds the bonus for the current
                // level. At level 3 that is base minus 15 plus 25, which is base plus 10. At level
                // 1 the lookup for level 0 falls back to 10, so the two terms cancel.
                oldBlood.setMaxChaos(oldBlood.getBaseMaxChaos() - getChaosPerLevel((playerAbilities.getAbility(event.abilityType).get()).level-1) + getChaosPerLevel((playerAbilities.getAbility(event.abilityType).get()).level));
            }
        }
    }
}

/*
 * Defines the sorcerer_chaos_control ability type and keeps a player's maximum chaos in step with
 * it. The ability listens on the Forge event bus for events that add, remove or update an ability.
 * Each handler first checks that the event is for this ability and that the player has both
 * capabilities. It then reads the ability's current level and writes a new maximum to the sorcerer
 * capability, based on the base maximum and the bonus from getChaosPerLevel.
 */
package pelvitix.skills.sorcerer.chaos;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererChaosControl extends WitcherAbilityType {

    public static final int maxLevel = 10;
    public static final SorcererChaosControl INSTANCE = new SorcererChaosControl();

    public SorcererChaosControl() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_chaos_control").m_135815_(),
                null,
                maxLevel,
                10,
                0

        );
        // Registering here lets the three handlers receive events once INSTANCE is built. Each
        // further construction registers one more listener.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Gives the maximum-chaos bonus for levels 1 to 10, so level 5 gives 50 and level 10 gives
     * 150. Any other level, including 0, falls back to 10.
     */
    public static int getChaosPerLevel(int lvl){
        switch (lvl){
            case 1: return 10;
            case 2: return 15;
            case 3: return 25;
            case 4: return 30;
            case 5: return 50;
            case 6: return 60;
            case 7: return 70;
            case 8: return 80;
            case 9: return 90;
            case 10: return 150;
        }
        return 10;
    }

    @SubscribeEvent
    public void addSkillEvent(final AbilityEvents.AddSkill event){
        // Compares by identity, so events for any other ability object are ignored.
        if(event.abilityType == this){
            IPlayerSorcerer cap = PlayerSorcererCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            // If either capability is missing on the player, max chaos is left unchanged.
            if(cap != null && ab != null){
                // Sets max chaos to the base plus the bonus for the recorded level. At level 2
                // that is base + 15.
                cap.setMaxChaos(cap.getBaseMaxChaos()+getChaosPerLevel(ab.getAbility(event.abilityType).get().level));
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(final AbilityEvents.RemoveSkill event){
        if(event.abilityType == this){
            IPlayerSorcerer cap = PlayerSorcererCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(cap != null && ab != null){
                // Sets max chaos to the base minus the bonus for the recorded level. At level 2
                // that is base - 15.
                cap.setMaxChaos(cap.getBaseMaxChaos()-getChaosPerLevel(ab.getAbility(event.abilityType).get().level));
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(final AbilityEvents.UpdateSkill event){
        if(event.abilityType == this){
            IPlayerSorcerer cap = PlayerSorcererCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            // For example, at level 3 this gives base - 15 + 25, which is base + 10. At level 1
            // the previous level is 0, which uses the default 10, so the result is base - 10 + 10,
            // which is base.
            if(cap != null && ab != null){
                // replace the previous level's bonus with the current one
                cap.setMaxChaos(cap.getBaseMaxChaos()-getChaosPerLevel(ab.getAbility(event.abilityType).get().level-1)+getChaosPerLevel(ab.getAbility(event.abilityType).get().level));
            }
        }
    }
}

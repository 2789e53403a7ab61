/*
 * Keeps a player's toxicity tolerance in step with the heightened tolerance ability. The
 * constructor registers the object on the Forge event bus. Three handlers react to the add, update
 * and remove ability events, and each one ignores events whose abilityType is not this exact
 * instance. Add and update look up the player's current level and write the matching value into
 * the signs capability, while remove restores the base maximum from that same capability.
 */
package pelvitix.skills.witcher.alchemy.potions;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HeightenedTolerance extends WitcherAbilityType {
    
    public static final int maxLevel = 3;
    
    public static final HeightenedTolerance INSTANCE = new HeightenedTolerance();


    public HeightenedTolerance() {
        super(new ResourceLocation("witcherworld", "heightened_tolerance").m_135815_(), null, maxLevel, 0);
        // Registration happens in the constructor, so every constructed instance receives the
        // ability events, not only INSTANCE.
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    /**
     * Maps levels 1 to 3 onto 60, 70 and 80, and any other level falls back to 60, so a level 3
     * player gets a tolerance of 80.
     */
    public static int getValuePerLevel(int level){
        return switch (level) {
            case 1 -> 60;
            case 2 -> 70;
            case 3 -> 80;
            default -> 60;
        };
    }


    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event){
        if (event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            // Both capabilities must be present on the player, or the event leaves tolerance
            // untouched.
            if (signs != null && ab != null){
                signs.setToxicityTolerance(getValuePerLevel(ab.getAbility(event.abilityType).get().level));
            }
        }
    }


    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event){
        if (event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (signs != null && ab != null){
                // Resets to the capability's own base maximum rather than to any value from
                // getValuePerLevel.
                signs.setToxicityTolerance(signs.getBaseMaxToxicityTolerance());
            }
        }
    }


    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event){
        if (event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (signs != null && ab != null){
                signs.setToxicityTolerance(getValuePerLevel(ab.getAbility(event.abilityType).get().level));
            }
        }
    }

}

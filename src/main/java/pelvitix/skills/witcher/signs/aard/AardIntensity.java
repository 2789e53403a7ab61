/*
 * Adds a level-scaled flat bonus to the AARD_SIGN_INTENSITY attribute for this five-level Aard
 * ability. Its singleton registers on the Forge event bus. On this ability's add, remove and
 * update events, each handler checks that both player capabilities exist and reads the current
 * level. It turns that level into an amount through getPercentPerLevel, then attaches, detaches or
 * replaces the modifier under one fixed UUID. The m_22109_ test gates each action: add runs only
 * when it is false, and remove and update only when it is true.
 */
package pelvitix.skills.witcher.signs.aard;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AardIntensity extends WitcherAbilityType {
    public static int maxLevel = 5;
    /**
     * Shared by every modifier this class builds, so a modifier made in one handler matches the
     * one made in another.
     */
    private final UUID aard = UUID.fromString("a20cc3d1-7f5e-4ba0-a6e0-013dd2e8b8b5");
    public static final AardIntensity INSTANCE = new AardIntensity();

    public AardIntensity() {
        super(new ResourceLocation("witcherworld", "aard_intensity").m_135815_(), FarReachingAard.INSTANCE, maxLevel, 18);

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        // Identity check: only events whose abilityType is this very object are handled.
        if(event.abilityType == this) {
            var spell = PlayerOldBloodCapability.getSpells(event.player).orElse(null);

            var ability = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(spell != null && ability != null) {

                // The amount follows the level stored in the abilities capability when the event
                // fires; for example, level 3 gives 15.
                AttributeModifier attributeModifier = new AttributeModifier(aard, "Ability Modifier", this.getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                if(!event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {

                    event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22118_(attributeModifier);

                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if(event.abilityType == this) {
            var spell = PlayerOldBloodCapability.getSpells(event.player).orElse(null);

            var ability = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(spell != null && ability != null) {

                AttributeModifier attributeModifier = new AttributeModifier(aard, "Ability Modifier", this.getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                if(event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {

                    event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if(event.abilityType == this) {
            var spell = PlayerOldBloodCapability.getSpells(event.player).orElse(null);

            var ability = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(spell != null && ability != null) {

                AttributeModifier attributeModifier = new AttributeModifier(aard, "Ability Modifier", this.getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // Swap the old modifier for one matching the current level
                if(event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    // Removal goes by UUID, so the old modifier is dropped whatever amount it
                    // carried, and the one with the current level's amount takes its place.
                    event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22120_(aard);
                    event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    /**
     * Maps levels 1 to 5 to 5, 10, 15, 20 and 25; any other level, such as 0 or 6, falls back to
     * 5.
     */
    public int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 15;
            case 4 -> 20;
            case 5 -> 25;
            default -> 5;
        };
    }
}

/*
 * Adds a level-scaled flat bonus to the AXII_SIGN_INTENSITY attribute for this five-level Axii
 * ability. The singleton registers on the Forge event bus, and its add, remove and update handlers
 * act only on events for this exact instance. Each handler requires both the old-blood spells and
 * abilities capabilities, computes the amount from the stored level via getPercentPerLevel, and
 * then attaches, detaches or replaces a modifier under one fixed UUID. Add proceeds only when the
 * m_22109_ test is false, and remove and update only when it is true.
 */
package pelvitix.skills.witcher.signs.axii;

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

public class AxiiIntensity extends WitcherAbilityType {
    public static int maxLevel = 5;

    /**
     * One UUID for every modifier built here, so add, remove and update all refer to the same
     * modifier.
     */
    private final UUID axii = UUID.fromString("17a247cf-77c8-4d13-9a04-3522d1c4f9cc");

    public static final AxiiIntensity INSTANCE = new AxiiIntensity();

    public AxiiIntensity() {
        super(new ResourceLocation("witcherworld", "axii_intensity").m_135815_(), Puppet.INSTANCE, maxLevel, 18);

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        // Reference comparison: an event for any other ability object, even another AxiiIntensity,
        // is ignored.
        if(event.abilityType == this) {
            var spell = PlayerOldBloodCapability.getSpells(event.player).orElse(null);

            var ability = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(spell != null && ability != null) {

                // If either capability is absent, the block is skipped; otherwise the level read
                // now sets the amount, so level 2 yields 10.
                AttributeModifier attributeModifier = new AttributeModifier(axii, "Ability Modifier", this.getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                if(!event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {

                    event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22118_(attributeModifier);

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

                AttributeModifier attributeModifier = new AttributeModifier(axii, "Ability Modifier", this.getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                if(event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {

                    event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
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

                AttributeModifier attributeModifier = new AttributeModifier(axii, "Ability Modifier", this.getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // Swap the old modifier for one matching the current level
                if(event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    // Dropping by UUID clears the previous modifier regardless of its old amount
                    // before the one built from the current level is added.
                    event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22120_(axii);
                    event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    /**
     * Levels 1 to 5 give five times the level, from 5 up to 25; out-of-range levels such as 0 or 7
     * give 5.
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

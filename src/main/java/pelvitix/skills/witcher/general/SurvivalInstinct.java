/*
 * Gives a player holding this one-level witcher ability a flat +40 modifier on the
 * Attributes.f_22276_ attribute. The singleton registers itself on the Forge event bus, and three
 * handlers react to the library's add, remove and update skill events for this ability. Add
 * attaches the modifier, remove detaches it, and update swaps it for a freshly built copy. All
 * three build the modifier under the same fixed UUID, which is what lets a later handler match the
 * one an earlier handler attached.
 */
package pelvitix.skills.witcher.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SurvivalInstinct extends WitcherAbilityType {
    /**
     * Must stay above INSTANCE: static fields initialise in textual order, so the constructor
     * reads 1 here, while below INSTANCE it would still read 0.
     */
    public static int maxLevel = 1;

    public static final SurvivalInstinct INSTANCE = new SurvivalInstinct();

    private final UUID heal = UUID.fromString("503dc1b3-223a-4bd6-b6ed-7eac5e0b9998");

    public SurvivalInstinct() {
        super(new ResourceLocation("witcherworld", "survival_instinct").m_135815_(), Gourmet.INSTANCE, maxLevel, 0);

        // Registers this instance's @SubscribeEvent methods; each handler then receives the skill
        // events of every ability, hence the abilityType check at the top of each.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if(event.abilityType == this) {
            var spell = PlayerOldBloodCapability.getSpells(event.player).orElse(null);

            var ability = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            // Both the old-blood spells and the abilities capability must be present; if either is
            // missing, nothing changes.
            if(spell != null && ability != null) {

                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40, AttributeModifier.Operation.ADDITION);

                if(!event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {

                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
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

                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40, AttributeModifier.Operation.ADDITION);

                if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {

                    event.player.m_21051_(Attributes.f_22276_).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if(event.abilityType == this) {

            var ability = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(ability != null) {

                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40, AttributeModifier.Operation.ADDITION);

                // Replace the existing modifier with a fresh one
                if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    // The amount is fixed at 40 whatever the level, so the new modifier carries
                    // the same value as the one removed.
                    event.player.m_21051_(Attributes.f_22276_).m_22120_(heal);
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }
            }
        }
    }
}

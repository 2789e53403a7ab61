/*
 * Gives a player who holds this skill a flat +40 ADDITION modifier on the Attributes.f_22276_
 * attribute, and takes it away when the skill goes. The constructor registers the instance on the
 * Forge event bus. Each handler acts only on events naming this skill, and only when both the
 * old-blood and abilities capabilities are present, although it only checks that they are there.
 * All three handlers build the modifier from the same fixed UUID, so add, remove and update all
 * refer to the same modifier.
 */
package pelvitix.skills.human.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanSurvivalInstinct extends WitcherAbilityType {

    public static int maxLevel = 1;

    public static final HumanSurvivalInstinct INSTANCE = new HumanSurvivalInstinct();

    /**
     * The fixed UUID is what links the modifier across the three handlers. A fresh random UUID on
     * each call would leave the earlier modifier in place when the skill is removed.
     */
    private final UUID heal = UUID.fromString("5521deb7-8b30-4b3d-a0ee-189c85a664cf");

    public HumanSurvivalInstinct() {
        // This builds a separate HumanSteadyShot, which registers its own listener alongside
        // HumanSteadyShot.INSTANCE.
        super(new ResourceLocation("witcherworld", "human_survival_instinct").m_135815_(), new HumanSteadyShot(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (oldBlood != null && playerAbilities !=null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal,"Ability Modifier", 40, AttributeModifier.Operation.ADDITION);
                // The presence check stops a second copy with the same UUID from being added when
                // AddSkill fires again.
                if (!event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (oldBlood != null && playerAbilities !=null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal,"Ability Modifier", 40, AttributeModifier.Operation.ADDITION);
                // Removing only when the modifier is present makes RemoveSkill do nothing for a
                // player who lacks it.
                if (event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (oldBlood != null && playerAbilities !=null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal,"Ability Modifier", 40, AttributeModifier.Operation.ADDITION);
                // Update only refreshes a modifier that already exists: it is dropped by UUID and
                // added again with the same 40, so a player who lacks it gains nothing here.
                if (event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_).m_22120_(heal);
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }
            }
        }
    }
}

/*
 * Keeps a flat 60-point ADDITION modifier on the f_22276_ attribute for a player while they hold
 * this ability. The add, remove and update handlers each build an identical modifier under one
 * fixed UUID, so every m_22109_ check and every removal refers to the same modifier. Each handler
 * acts only when the event names this ability and the player's abilities capability resolves. The
 * constructor names SorcererGourmet.INSTANCE as the second argument.
 */
package pelvitix.skills.sorcerer.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererSurvivalInstinct extends WitcherAbilityType {
    /**
     * Non-final and declared before INSTANCE, so the constructor sees 1 during static
     * initialization.
     */
    public static int maxLevel = 1;
    public static final SorcererSurvivalInstinct INSTANCE = new SorcererSurvivalInstinct();

    /**
     * Must stay constant so that a modifier applied earlier, even in a previous session, is
     * matched again by the remove and update handlers.
     */
    private final UUID heal = UUID.fromString("95efff2c-9811-4090-82a4-a2b43502dddf");

    public SorcererSurvivalInstinct() {
        // Reading SorcererGourmet.INSTANCE here forces SorcererGourmet's static initialization to
        // finish first.
        super(new ResourceLocation("witcherworld", "sorcerer_survival_instinct").m_135815_(),
                SorcererGourmet.INSTANCE, maxLevel,0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if(event.abilityType == this) {
            // The capability is only checked for presence; its contents are not read by these
            // handlers.
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier",
                        60, AttributeModifier.Operation.ADDITION);
                // The m_22109_ guard stops a repeated AddSkill event from applying the same UUID a
                // second time.
                if(!event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_)
                            .m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if(event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier",
                        60, AttributeModifier.Operation.ADDITION);
                // m_22130_ only runs when the modifier is present, so a RemoveSkill event for a
                // player who never had it does nothing.
                if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_)
                            .m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if(event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier",
                        60, AttributeModifier.Operation.ADDITION);
                // The modifier is replaced by clearing the UUID with m_22120_ and adding a fresh
                // copy, and only if it was already present; the amount is always 60, so the level
                // never changes the bonus.
                if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_)
                            .m_22120_(heal);
                    event.player.m_21051_(Attributes.f_22276_)
                            .m_22118_(attributeModifier);
                }
            }
        }
    }
}

/*
 * Keeps an additive modifier on the player's QUEN_SIGN_INTENSITY attribute matched to this skill's
 * level. The singleton registers on the Forge event bus. Its add, remove and update handlers
 * respond only when the event names this instance. Each one fetches two player capabilities and
 * creates a modifier under one fixed UUID, with the amount from getPercentPerLevel for the stored
 * level. It then applies m_22118_, m_22130_, or m_22120_ then m_22118_ to the attribute.
 */
package pelvitix.skills.witcher.signs.quen;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class QuenIntensity extends WitcherAbilityType
{

    /**
     * Declared above INSTANCE on purpose. As a non-final static it is assigned in textual order,
     * so moving it below would pass 0 to the constructor.
     */
    public static int maxLevel = 5;

    /**
     * Every handler builds its modifier with this same id, and the update path passes only this id
     * to m_22120_.
     */
    private final UUID quen = UUID.fromString("bcd65285-6518-44de-bd6b-eefab0a2a3e9");

    public static final QuenIntensity INSTANCE = new QuenIntensity();

    /**
     * Referencing ExplodingShield.INSTANCE forces that class to initialise first, and 1 * 18
     * evaluates to 18. Each instance constructed registers its own handlers.
     */
    public QuenIntensity() {
        super(new ResourceLocation("witcherworld", "quen_intensity").m_135815_(), ExplodingShield.INSTANCE, maxLevel, 1 * 18);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        // The comparison is by reference, so events naming any other object, including another
        // QuenIntensity, are skipped.
        if (event.abilityType == this) {
            IPlayerOldBlood props = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities cap = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(props != null && cap != null) {
                AttributeModifier attributeModifier = new AttributeModifier(quen, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Add proceeds when m_22109_ returns false for the modifier, whereas remove and
                // update proceed only when it returns true.
                if (!event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood props = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities cap = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(props != null && cap != null) {
                AttributeModifier attributeModifier = new AttributeModifier(quen, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
                }
            }
        }
    }


    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood props = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities cap = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(props != null && cap != null) {
                AttributeModifier attributeModifier = new AttributeModifier(quen, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    // The id-only call runs before m_22118_ adds the modifier carrying the amount
                    // for the current level.
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22120_(quen);
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    /**
     * Levels 1 to 5 map to five times the level, so level 4 gives an additive 20.0. Any other
     * level, like 0 or 7, falls back to 5.
     */
    public int getPercentPerLevel(int level) {
        switch(level) {
            case 1: return 5;
            case 2: return 10;
            case 3: return 15;
            case 4: return 20;
            case 5: return 25;
            default: return 5;
        }
    }
}

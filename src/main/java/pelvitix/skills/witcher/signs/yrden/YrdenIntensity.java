/*
 * Keeps an additive modifier on the player's YRDEN_SIGN_INTENSITY attribute aligned with this
 * skill's level. The singleton registers on the Forge event bus. Its add, remove and update
 * handlers act only on events carrying this instance. Each one reads two player capabilities and
 * constructs a modifier under one fixed UUID, with the amount from getPercentPerLevel for the
 * stored level. It then calls m_22118_, m_22130_, or m_22120_ followed by m_22118_ on the
 * attribute.
 */
package pelvitix.skills.witcher.signs.yrden;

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

public class YrdenIntensity extends WitcherAbilityType
{
    /**
     * Has to precede INSTANCE. A non-final static is set in textual order, so declaring it later
     * would hand 0 to the constructor as the maximum level.
     */
    public static int maxLevel = 5;

    /**
     * One id shared by all three handlers' modifiers, and the update path gives only this id to
     * m_22120_.
     */
    private final UUID yrden = UUID.fromString("e0096969-81e0-4811-b54f-e8e8f5f86f93");

    public static final YrdenIntensity INSTANCE = new YrdenIntensity();

    /**
     * Referencing MagicTrap.INSTANCE initialises that class first, and 1 * 18 equals 18. Every
     * instance constructed registers its own handlers.
     */
    public YrdenIntensity() {
        super(new ResourceLocation("witcherworld", "yrden_intensity").m_135815_(), MagicTrap.INSTANCE, maxLevel, 1 * 18);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        // Reference equality, so an event holding a different object, even another YrdenIntensity,
        // is not handled.
        if (event.abilityType == this) {
            IPlayerOldBlood props = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities cap = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(props != null && cap != null) {
                AttributeModifier attributeModifier = new AttributeModifier(yrden, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Add runs m_22118_ only when m_22109_ returns false for the modifier, while
                // remove and update run only when it returns true.
                if (!event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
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
                AttributeModifier attributeModifier = new AttributeModifier(yrden, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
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
                AttributeModifier attributeModifier = new AttributeModifier(yrden, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    // The id-only call precedes m_22118_ adding the modifier with the current
                    // level's amount.
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22120_(yrden);
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    /**
     * Levels 1 to 5 yield five times the level, so level 2 gives an additive 10.0. Any other
     * level, such as 0 or 8, falls back to 5.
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

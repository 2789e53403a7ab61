/*
 * Keeps an additive, level-scaled modifier on the player's IGNI_SIGN_INTENSITY attribute in step
 * with this skill. The singleton registers on the Forge event bus. Its add, remove and update
 * handlers react only to events carrying this instance. Each one looks up two player capabilities
 * and builds a modifier under one fixed UUID, with the amount taken from getPercentPerLevel for
 * the stored level. It then calls m_22118_, m_22130_, or m_22120_ followed by m_22118_ on the
 * attribute.
 */
package pelvitix.skills.witcher.signs.igni;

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

public class IgniIntensity extends WitcherAbilityType
{

    /**
     * Must stay declared above INSTANCE. Being a non-final static, it is set in textual order, so
     * the constructor would otherwise receive 0.
     */
    public static int maxLevel = 5;

    /**
     * All three handlers build their modifier with this one id, and the update path hands only
     * this id to m_22120_.
     */
    private final UUID igni = UUID.fromString("bcc6d2c4-fee8-4c47-8778-65c9ca4b918f");

    public static final IgniIntensity INSTANCE = new IgniIntensity();

    /**
     * Referencing Pyromaniac.INSTANCE makes that class initialise first, and 1 * 18 is simply 18.
     * Every instance constructed registers its own handlers.
     */
    public IgniIntensity() {
        super(new ResourceLocation("witcherworld", "igni_intensity").m_135815_(), Pyromaniac.INSTANCE, maxLevel, 1 * 18);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        // This is a reference comparison, so an event naming any other object, even another
        // IgniIntensity, is ignored.
        if (event.abilityType == this) {
            IPlayerOldBlood props = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities cap = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(props != null && cap != null) {
                AttributeModifier attributeModifier = new AttributeModifier(igni, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Add acts when m_22109_ returns false for the modifier, while remove and update
                // act only when it returns true.
                if (!event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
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
                AttributeModifier attributeModifier = new AttributeModifier(igni, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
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
                AttributeModifier attributeModifier = new AttributeModifier(igni, "Ability Modifier", getPercentPerLevel(cap.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    // The call taking only the id comes before m_22118_ with the amount for the
                    // current level.
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22120_(igni);
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    /**
     * Levels 1 to 5 give five times the level, so level 3 becomes an additive 15.0. Any other
     * level, such as 0 or 6, falls back to 5.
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

/*
 * Adds a flat bonus to the player's monster-resistance attribute that scales with this skill's
 * level, stored as one modifier under a fixed UUID. On the Forge event bus, adding the skill
 * attaches the modifier and removing it detaches it. Updating the skill swaps the modifier for one
 * built at the current level. Each handler fetches the level from the player's abilities
 * capability and converts it through getPercentPerLevel.
 */
package pelvitix.skills.human.defense;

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

public class HumanPerfectMitigation extends WitcherAbilityType {

    /**
     * Declared ahead of INSTANCE so its value is set before the constructor reads it during static
     * initialisation.
     */
    public static int maxLevel = 5;
    public static final HumanPerfectMitigation INSTANCE = new HumanPerfectMitigation();
    /**
     * The bare name MONSTER_RESISTANCE inside this class means this UUID, while
     * ModAttributes.MONSTER_RESISTANCE means the attribute itself.
     */
    private final UUID MONSTER_RESISTANCE = UUID.fromString("b3190d68-d4e2-424b-adb7-cc528f52b935");


    public HumanPerfectMitigation() {
        // This passes a newly constructed HumanFelineReflexes rather than its INSTANCE, and that
        // constructor registers the new object on the event bus too.
        super(new ResourceLocation("witcherworld", "human_perfect_mitigation").m_135815_(), new HumanFelineReflexes(), maxLevel, 28);
        // Each instance subscribes itself, so its handlers see events for all skills and filter by
        // identity.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Same scale as HumanFelineReflexes: level 3 gives 15 and level 5 gives 30, with 5 for any
     * level outside 1 to 5.
     */
    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 15;
            case 4 -> 23;
            case 5 -> 30;
            default -> 5;
        };
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        // Only events whose ability type is this instance are handled.
        if (event.abilityType == this) {
            IPlayerOldBlood abilities = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            // A missing capability on either side leaves the attribute untouched.
            if (abilities != null && ab != null) {
                AttributeModifier modifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The add happens only when no modifier with this UUID exists yet, so duplicate
                // add events cannot stack the bonus.
                if (!event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(modifier)) {
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(modifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood abilities = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (abilities != null && ab != null) {
                AttributeModifier modifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The removal targets whatever modifier carries this UUID, independent of the
                // level it was created at.
                if (event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(modifier)) {
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22130_(modifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerOldBlood abilities = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if (abilities != null && ab != null) {
                AttributeModifier modifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The swap runs only when a modifier is already present, so an update never
                // creates the first one.
                if (event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(modifier)) {
                    // The old modifier is removed by UUID before the new one is added under the
                    // same UUID, since the two cannot coexist.
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22120_(MONSTER_RESISTANCE);
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(modifier);
                }
            }
        }
    }
}

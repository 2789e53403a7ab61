/*
 * Grants a flat bonus to the player's dodge-chance attribute that follows this skill's level, held
 * as one attribute modifier under a fixed UUID. Three handlers on the Forge event bus share that
 * UUID. Adding the skill attaches the modifier, removing it detaches it, and an update swaps the
 * stored modifier for one rebuilt at the current level. Each handler reads the level from the
 * player's abilities capability and sizes the bonus through getPercentPerLevel.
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

public class HumanFelineReflexes extends WitcherAbilityType {

    /**
     * Must stay declared above INSTANCE, because static fields initialise in order and the
     * constructor would otherwise read 0 here.
     */
    public static int maxLevel = 5;
    public static final HumanFelineReflexes INSTANCE = new HumanFelineReflexes();
    /**
     * Fixed identity of the dodge modifier; every handler builds its modifier with it, which is
     * how removal and update find the one added earlier.
     */
    private final UUID dodge = UUID.fromString("ef1bb8f6-4284-4a1c-acf5-5f5b0c638f23");


    public HumanFelineReflexes() {
        // Passing HumanIronSkin.INSTANCE means that initialising this class first initialises
        // HumanIronSkin.
        super(new ResourceLocation("witcherworld", "human_feline_reflexes").m_135815_(), HumanIronSkin.INSTANCE, maxLevel, 18);
        // Every instance constructed subscribes itself, so its handlers see every AbilityEvents
        // post and must filter by identity.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Turns a skill level into the flat amount added to dodge chance: level 4 gives 23 and level 5
     * gives 30, while any level outside 1 to 5, including 0, falls back to 5.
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
        // Events for every skill arrive here, and only those whose ability type is this exact
        // instance go on.
        if (event.abilityType == this) {
            IPlayerOldBlood abilities = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            // If either capability is absent, the event is ignored without error.
            if (abilities != null && ab != null) {
                AttributeModifier modifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Adding only when no modifier with this UUID is present keeps a repeated add
                // event from attaching a second copy.
                if (!event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(modifier)) {
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(modifier);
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
                AttributeModifier modifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The match goes by the fixed UUID, so removal works whatever level the stored
                // modifier was built at.
                if (event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(modifier)) {
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22130_(modifier);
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
                AttributeModifier modifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // This only replaces a modifier that is already there; with none present the
                // update does nothing and grants no bonus.
                if (event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(modifier)) {
                    // The old modifier is dropped by UUID first because the replacement reuses
                    // that UUID and cannot sit beside it.
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22120_(dodge);
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(modifier);
                }
            }
        }
    }
}

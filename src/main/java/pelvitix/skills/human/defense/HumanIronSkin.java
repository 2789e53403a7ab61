/*
 * Gives the player a flat bonus on the vanilla attribute Attributes.f_22284_, scaled by this
 * skill's level and held as a single modifier under a fixed UUID. Handlers on the Forge event bus
 * react to the skill being added, removed or updated for a player. They attach that modifier,
 * detach it, or replace it with one sized for the new level. Each handler looks up the level in
 * the player's abilities capability and converts it with getPercentPerLevel.
 */
package pelvitix.skills.human.defense;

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

public class HumanIronSkin extends WitcherAbilityType {

    /**
     * Declared before INSTANCE so the constructor sees 5 rather than the default 0 during static
     * initialisation.
     */
    public static int maxLevel = 5;
    public static final HumanIronSkin INSTANCE = new HumanIronSkin();
    /**
     * Shared UUID that ties the add, remove and update handlers to the same modifier on the
     * attribute.
     */
    private final UUID armor = UUID.fromString("64a37c26-4081-4c7f-8ed1-d097e9739af2");


    public HumanIronSkin() {
        // Takes null for the ability argument that the sibling defense skills fill with another
        // skill.
        super(new ResourceLocation("witcherworld", "human_iron_skin").m_135815_(), null, maxLevel, 0);
        // Registering here subscribes every constructed instance, not only INSTANCE.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Flat bonus per level: 5, 8, 10, 13, 16 for levels 1 to 5, and 5 for any other level.
     */
    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 5;
            case 2 -> 8;
            case 3 -> 10;
            case 4 -> 13;
            case 5 -> 16;
            default -> 5;
        };
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        // Only events raised for this exact skill instance are handled.
        if (event.abilityType == this) {
            IPlayerOldBlood abilities = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            // Both capabilities must be present; otherwise nothing changes.
            if (abilities != null && ab != null) {
                // With ADDITION the amount is added directly, so a level 2 skill adds 8 to the
                // attribute.
                AttributeModifier modifier = new AttributeModifier(armor, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Skipping the add when this UUID is already present keeps repeated add events
                // from stacking.
                if (!event.player.m_21051_(Attributes.f_22284_).m_22109_(modifier)) {
                    event.player.m_21051_(Attributes.f_22284_).m_22118_(modifier);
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
                AttributeModifier modifier = new AttributeModifier(armor, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The presence check and the removal both match on the fixed UUID rather than on
                // the amount.
                if (event.player.m_21051_(Attributes.f_22284_).m_22109_(modifier)) {
                    event.player.m_21051_(Attributes.f_22284_).m_22130_(modifier);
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
                AttributeModifier modifier = new AttributeModifier(armor, "Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // An update for a player who lacks the modifier does nothing, so the add event
                // remains the only way it first appears.
                if (event.player.m_21051_(Attributes.f_22284_).m_22109_(modifier)) {
                    // Removal by UUID has to come before the add, since both modifiers share the
                    // same UUID.
                    event.player.m_21051_(Attributes.f_22284_).m_22120_(armor);
                    event.player.m_21051_(Attributes.f_22284_).m_22118_(modifier);
                }
            }
        }
    }


}

/*
 * Gives players who have this ability a flat modifier on ModAttributes.DODGE_CHANCE whose amount
 * comes from a fixed per-level table. The constructor registers the object on
 * MinecraftForge.EVENT_BUS, and three AbilityEvents handlers (add, remove and update) each rebuild
 * the modifier under one fixed UUID after reading the level through PlayerAbilitiesCapabilities.
 * The super call references DwarfResistance.INSTANCE, so initializing this class also initializes
 * DwarfResistance.
 */
package pelvitix.skills.dwarves.defense;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfAgility extends WitcherAbilityType {
    /**
     * This must stay above INSTANCE so the constructor reads 5 rather than the default 0.
     */
    public static int maxLevel = 5;
    public static final DwarfAgility INSTANCE = new DwarfAgility();
    /**
     * The add, remove and update paths all use this one UUID, and updateSkillEvent passes it alone
     * to m_22120_.
     */
    private final UUID dodge = UUID.fromString("2079fa98-0b22-40f5-bf8f-43c77f48a45d");
    public DwarfAgility() {
        // DwarfResistance.INSTANCE is read here, so DwarfResistance is initialized before this
        // constructor finishes.
        super(new ResourceLocation("witcherworld", "dwarf_agility").m_135815_(), DwarfResistance.INSTANCE, maxLevel, 18);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * The result is a table lookup, not a formula: 8, 12, 18, 27 or 38 for levels 1 to 5. Any
     * other level, 0 or 6 alike, falls to the default of 5, so even out-of-range levels yield a
     * nonzero amount.
     */
    public static int getPercentPerLevel(int level) {
        switch (level) {
            case 1:
                return 8;
            case 2:
                return 12;
            case 3:
                return 18;
            case 4:
                return 27;
            case 5:
                return 38;
            default:
                return 5;
        }
    }

    @SubscribeEvent
    public void addSkillEvent(final AbilityEvents.AddSkill addSkill) {
        if (addSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(addSkill.player).orElse(null);
            if (playerAbilities != null) {
                // Operation.ADDITION uses the table value as is, so level 4 contributes 27.
                AttributeModifier attributeModifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // m_22118_ runs only when m_22109_ returns false, which is the reverse of the
                // remove and update checks.
                if (!addSkill.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier)) {
                    addSkill.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(final AbilityEvents.RemoveSkill removeSkill) {
        if (removeSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(removeSkill.player).orElse(null);
            if (playerAbilities != null) {
                // The level is read at event time, and get() assumes the ability is still present
                // when RemoveSkill fires.
                AttributeModifier attributeModifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // m_22130_ is called only when m_22109_ returns true for the rebuilt modifier.
                if (removeSkill.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier)) {
                    removeSkill.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(final AbilityEvents.UpdateSkill updateSkill) {
        if (updateSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(updateSkill.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // When m_22109_ returns true, m_22120_ receives dodge before m_22118_ gets the new
                // amount, for example 12 after moving to level 2. When it returns false, nothing
                // is applied.
                if (updateSkill.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier)) {
                    updateSkill.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22120_(dodge);
                    updateSkill.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }


}

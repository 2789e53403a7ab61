/*
 * Gives players who have this ability a flat modifier on ModAttributes.MONSTER_RESISTANCE, sized
 * by a fixed per-level table. It follows the same pattern as DwarfAgility: the constructor
 * registers the object on MinecraftForge.EVENT_BUS, and the add, remove and update handlers each
 * rebuild the modifier under one fixed UUID after reading the level through
 * PlayerAbilitiesCapabilities. Its super call passes null and 0 where DwarfAgility passes
 * DwarfResistance.INSTANCE and 18, which ends the chain of references.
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

public class DwarfResistance extends WitcherAbilityType {
    /**
     * This must be declared above INSTANCE, or the constructor reads 0.
     */
    public static int maxLevel = 5;
    public static final DwarfResistance INSTANCE = new DwarfResistance();
    /**
     * This shares its name with ModAttributes.MONSTER_RESISTANCE. Inside this class the
     * unqualified name means this UUID, and the attribute is always reached through ModAttributes.
     */
    private final UUID MONSTER_RESISTANCE = UUID.fromString("f22f6a93-a8b2-4726-a419-9211a5d52bf2");
    public DwarfResistance() {
        // The second argument is null and the last is 0, unlike the other two abilities, which
        // pass an instance and a nonzero number.
        super(new ResourceLocation("witcherworld", "dwarf_resistance").m_135815_(), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * The table gives 5, 10, 18, 25 or 40 for levels 1 to 5. The default is also 5, so level 0 or
     * any level above 5 gets the same amount as level 1.
     */
    public static int getPercentPerLevel(int level) {
        switch (level) {
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 18;
            case 4:
                return 25;
            case 5:
                return 40;
            default:
                return 5;
        }
    }

    @SubscribeEvent
    public void addSkillEvent(final AbilityEvents.AddSkill addSkill) {
        if (addSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(addSkill.player).orElse(null);
            if (playerAbilities != null) {
                // With level 3, the modifier adds 18 through Operation.ADDITION.
                AttributeModifier attributeModifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // m_22118_ runs only when m_22109_ returns false for this modifier.
                if (!addSkill.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier)) {
                    addSkill.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(final AbilityEvents.RemoveSkill removeSkill) {
        if (removeSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(removeSkill.player).orElse(null);
            if (playerAbilities != null) {
                // The amount is rebuilt from the level held at RemoveSkill time and is used only
                // as the argument to m_22109_ and m_22130_.
                AttributeModifier attributeModifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (removeSkill.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier)) {
                    removeSkill.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(final AbilityEvents.UpdateSkill updateSkill) {
        if (updateSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(updateSkill.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // m_22120_ receives the UUID before m_22118_ gets the new amount, and only when
                // m_22109_ returns true. When it returns false, the update applies nothing.
                if (updateSkill.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier)) {
                    updateSkill.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22120_(MONSTER_RESISTANCE);
                    updateSkill.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }
}

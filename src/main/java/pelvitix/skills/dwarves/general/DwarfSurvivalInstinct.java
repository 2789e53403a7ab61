/*
 * Keeps a flat ADDITION modifier on the Attributes.f_22276_ attribute of players who hold the
 * dwarf_survival_instinct ability, sized by the ability's level. Three handlers share one fixed
 * UUID. Adding the skill attaches the modifier if it is not there, removing it detaches it, and an
 * update swaps the old modifier for one with the new amount. Each handler acts only when the event
 * names this ability and both the old-blood and abilities capabilities are present on the player.
 */
package pelvitix.skills.dwarves.general;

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

public class DwarfSurvivalInstinct extends WitcherAbilityType {

    public static int maxLevel = 3;
    public static final DwarfSurvivalInstinct INSTANCE = new DwarfSurvivalInstinct();
    /**
     * One fixed UUID serves every modifier this class builds, so the one rebuilt on removal or
     * update matches the one attached on add.
     */
    private final UUID heal = UUID.fromString("4638d2b5-346a-48fc-8c1d-fbd31b208d9e");
    public DwarfSurvivalInstinct() {
        super(new ResourceLocation("witcherworld","dwarf_survival_instinct").m_135815_(),new DwarfSteadyShot(),maxLevel,0);
        MinecraftForge.EVENT_BUS.register(this);
    }


    /**
     * Maps a level to the modifier amount: 1 gives 40, 2 gives 80, 3 gives 100, and any other
     * value, including 0 or a level above maxLevel, falls back to 40.
     */
    public static int getPercentPerLevel(int i) {
        switch (i) {
            case 1:{
                return 40;
            }
            case 2:{
                return 80;
            }

            case 3:	{
                return 100;
            }
            default:{
                return 40;
            }
        }

    }
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event){
        if(event.abilityType == this){
            // The old-blood capability is fetched only to gate the change; none of its contents
            // are read.
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(oldBlood != null && playerAbilities != null){
                // The level comes through get() on the ability entry, so this requires the player
                // to already hold the ability when AddSkill fires.
                AttributeModifier attributeModifier = new AttributeModifier(heal,"Ability Modifier",getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Adds only when m_22109_ returns false for this modifier, so a repeated AddSkill
                // does not stack a second copy.
                if(!event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)){
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }
            }
        }
    }
    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event){
        if(event.abilityType == this){
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(oldBlood != null && playerAbilities != null){
                AttributeModifier attributeModifier = new AttributeModifier(heal,"Ability Modifier",getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // Detaches only when m_22109_ reports the modifier. The amount is rebuilt from the
                // current level, and the shared UUID ties it to the attached one.
                if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)){
                    event.player.m_21051_(Attributes.f_22276_).m_22130_(attributeModifier);
                }
            }

        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event){
        if(event.abilityType == this){
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if(oldBlood != null && playerAbilities != null){

                AttributeModifier attributeModifier = new AttributeModifier(heal,"Ability Modifier",getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Only a player who already carries the modifier gets the new amount; if it is
                // absent, as after a removal, the update leaves the attribute untouched.
                if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)){
                    // The old modifier comes off by its UUID first because the new one reuses that
                    // UUID; going from level 1 to 2 replaces the 40 with 80.
                    event.player.m_21051_(Attributes.f_22276_).m_22120_(heal);
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }

            }
        }
    }

}

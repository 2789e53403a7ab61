/*
 * Grants extra critical chance to the player as an attribute modifier while the precise blows
 * ability is held. The constructor registers the object on the Forge event bus. The add, update
 * and remove handlers each ignore events for other ability objects, and each needs both the
 * old-blood and the abilities capabilities. Each handler rebuilds an ADDITION modifier under the
 * fixed crit UUID, with the amount for the player's current level. Because every modifier shares
 * that UUID, update and remove can act on the modifier an earlier add placed on the
 * CRITICAL_CHANCE attribute.
 */
package pelvitix.skills.witcher.combat;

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

public class PreciseBlows extends WitcherAbilityType {

    public static int maxLevel = 5;
    
    public static final PreciseBlows INSTANCE = new PreciseBlows();


    /**
     * Gives the modifier a fixed identity: every handler builds its modifier with this UUID, so
     * separate events all refer to one modifier.
     */
    private final UUID crit = UUID.fromString("fe1bee52-7932-4c80-9754-0c8fb4f47611");


    public PreciseBlows() {
        super(new ResourceLocation("witcherworld", "precise_blows").m_135815_(), MuscleMemory.INSTANCE, maxLevel, 15);
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    /**
     * Gives two percent per level for levels 1 to 5 and 2 for any other level, so level 4 adds 8.0
     * to the CRITICAL_CHANCE attribute.
     */
    public static int getPercentPerLevel(int level){
        return switch (level){
            case 1 -> 2;
            case 2 -> 4;
            case 3 -> 6;
            case 4 -> 8;
            case 5 -> 10;
            default -> 2;
        };
    }



    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event){
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
        
            if (oldBlood != null && ab != null){
                AttributeModifier attributeModifier = new AttributeModifier(crit,"Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // m_22118_ is called only when m_22109_ is false for the new modifier, which keeps
                // the add path from passing the same crit-keyed modifier on twice.
                if (!event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22109_(attributeModifier)){
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }


    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event){
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if (oldBlood != null && ab != null){
                AttributeModifier attributeModifier = new AttributeModifier(crit,"Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Works like add: the modifier is rebuilt at the current level and passed to
                // m_22130_ only when m_22109_ reports it.
                if (event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22109_(attributeModifier)){
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22130_(attributeModifier);
                }
            }
        }
    }


    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event){
        if (event.abilityType == this) {
            IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(event.player).orElse(null);
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);

            if (oldBlood != null && ab != null){
                AttributeModifier attributeModifier = new AttributeModifier(crit,"Ability Modifier", getPercentPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Replace the existing modifier with one matching the new level
                if (event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22109_(attributeModifier)){
                    // The old modifier is cleared by crit before the rebuilt one is passed on,
                    // which swaps in the new amount. When the check above is false, nothing is
                    // added here, so update only has an effect after an earlier add.
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22120_(crit);
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }
    
}

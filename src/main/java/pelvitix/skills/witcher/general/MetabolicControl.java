/*
 * Raises a player's max toxicity in IPlayerSigns by VALUE when an AddSkill event names this
 * ability and lowers it by the same amount on RemoveSkill; both changes need the signs and
 * abilities capabilities to be present.
 */
package pelvitix.skills.witcher.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MetabolicControl extends WitcherAbilityType {
    public static final int maxLevel = 1;

    /**
     * Amount added to max toxicity on AddSkill and taken away again on RemoveSkill.
     */
    private static final int VALUE = 30;

    public MetabolicControl() {
        // Passes the literal 1, equal to maxLevel, with a new InCombatsFires as the next argument.
        super(new ResourceLocation("witcherworld", "metabolic_control").m_135815_(), new InCombatsFires(), 1, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(signs != null && playerAbilities != null){
                // One add and one remove cancel out, e.g. 100 becomes 130 and then 100 again; the
                // abilities capability is only checked for presence.
                signs.setMaxToxicity(signs.getMaxToxicity() + VALUE);
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event){
        if (event.abilityType == this) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(event.player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(event.player).orElse(null);
            if(signs != null && playerAbilities != null){
                signs.setMaxToxicity(signs.getMaxToxicity() - VALUE);
            }
        }
    }

   public static final MetabolicControl INSTANCE = new MetabolicControl();
}

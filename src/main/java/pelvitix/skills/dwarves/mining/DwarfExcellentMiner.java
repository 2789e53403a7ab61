/*
 * Declares the single-level dwarf_excellent_miner ability, linked to DwarfTorchmaster.INSTANCE
 * with a trailing value of 28. When this ability is taken away, it resets the player's miner state
 * in the dwarf capability. The constructor registers the instance on the Forge event bus so the
 * removal handler receives events.
 */
package pelvitix.skills.dwarves.mining;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.dwarf.IPlayerDwarf;
import pelvitix.capability.dwarf.PlayerDwarfCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfExcellentMiner extends WitcherAbilityType {

    public static int maxLevel = 1;
    public static final DwarfExcellentMiner INSTANCE = new DwarfExcellentMiner();
    public DwarfExcellentMiner(){
        super(new ResourceLocation("witcherworld","dwarf_excellent_miner").m_135815_(), DwarfTorchmaster.INSTANCE,maxLevel,28);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events){
        if(events.abilityType == this){
            IPlayerDwarf dwarf = PlayerDwarfCapability.getDwarf(events.player).orElse(null);
            // A player without the dwarf capability is skipped rather than failing.
            if(dwarf != null){
                dwarf.resetMinerSkill();
            }
        }

    }

}

/*
 * Turns a kill or a nest destruction into contract progress. It searches contract items held by
 * the acting player and by other players for whom PlayerEvents.areNotPremade returns false. For
 * the first item that matches, it builds a ContractEvents event and posts it on the Forge event
 * bus for handlers there to act on.
 */
package pelvitix;

import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.events.ContractEvents;
import pelvitix.events.PlayerEvents;
import pelvitix.items.ContractItem;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

//Posts the event for the first uncompleted matching contract found in the inventories of the player or their party.
public class CommonHandler
{
   	/**
   	 * Only KILL and DESTROY_NEST build an event, so any other type posts nothing. mobId and mobTag
   	 * are used only for KILL. The search stops at the first match in list order, so a call posts
   	 * at most one event.
   	 */
   	public static void runContractEvent(Player player, @Nullable String mobId, @Nullable String mobTag, ModContracts.ContractTypes type) 
   	{
   		Event event = null;
   		if(type == ModContracts.ContractTypes.KILL) {
			Iterable<ServerPlayer> _playerlist = player.m_9236_().m_7654_().m_6846_().m_11314_();
			for(Player _player : _playerlist) {
				// The acting player is always searched. Other players are skipped whenever
				// areNotPremade returns true.
				if (_player != player && PlayerEvents.areNotPremade(_player, player)) {
					continue;
				}
				for(ItemStack item : _player.m_150109_().f_35974_) {
					if(item.m_41720_() instanceof ContractItem) {
        	  			// The Difficulty tag selects the pool and the QuestId tag looks up the
        	  			// contract in it. An unknown id yields null, which fails the instanceof
        	  			// test, so the item is passed over, as is any item whose Compleated flag
        	  			// is set.
        	  			Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(item.m_41784_().m_128451_("Difficulty"));
						if(!item.m_41784_().m_128471_("Compleated")
						&& pool.get(item.m_41784_().m_128461_("QuestId")) instanceof KillContract killContract) {
	            			event = new ContractEvents.KillEntity(_player, item, mobId, mobTag, killContract);
	            			break;
	          			}
					}
				}			
				// The break above leaves only the item loop, and this check also leaves the player
				// loop once an event exists.
				if(event != null) {
					break;
				} 
			}
		} else if(type == ModContracts.ContractTypes.DESTROY_NEST) {
			Iterable<ServerPlayer> _playerlist = player.m_9236_().m_7654_().m_6846_().m_11314_();
			for(Player _player : _playerlist) {
				if (_player != player && PlayerEvents.areNotPremade(_player, player)) {
					continue;
				}
				for(ItemStack item : _player.m_150109_().f_35974_) {
					if(item.m_41720_() instanceof ContractItem) {
        	  			Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(item.m_41784_().m_128451_("Difficulty"));
						if(!item.m_41784_().m_128471_("Compleated")
						&& pool.get(item.m_41784_().m_128461_("QuestId")) instanceof DestroyNestContract destroyNestContract) {
							event = new ContractEvents.DestroyNest(_player, item, destroyNestContract);
							break;
	          			}
					}
				}			
				if(event != null) {
					break;
				} 
			}
		}
		if(event != null)
		{
			MinecraftForge.EVENT_BUS.post(event);
		}
	}
}

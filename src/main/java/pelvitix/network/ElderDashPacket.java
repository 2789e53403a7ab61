/*
 * Triggers a dash for the local player and carries no data. On the main thread, handle checks the
 * player's abilities capability for ElderDash. If the ability is present, it sets two flags on the
 * player and replaces the motion with m_82542_ applied using factors 7.5, 1.0 and 7.5. It then
 * arms the static ElderDash.isDashing flag and dashTimer, which other ElderDash code shares.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.skills.human.elder.distortion.ElderDash;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class ElderDashPacket {
	
	/**
	 * There are no fields, so nothing is written and decode just makes a fresh instance.
	 */
	public static void encode(ElderDashPacket msg, FriendlyByteBuf buffer) {	
	}
	
	public static ElderDashPacket decode(FriendlyByteBuf buffer) {
		return new ElderDashPacket();
	}
	
	public static void handle(ElderDashPacket msg, Supplier<NetworkEvent.Context> supplier) {
		
		supplier.get().enqueueWork(()-> {
			
			// The assert only runs when the JVM has assertions enabled; otherwise the direction is
			// not checked.
			assert (supplier.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT);
			
			IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(WitcherWorld.getProxy().getPlayer()).orElse(null);
			IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells(WitcherWorld.getProxy().getPlayer()).orElse(null);
			
			// Only a player whose ability entry for ElderDash is non-empty gets the dash.
			if(!abs.getAbility(ElderDash.INSTANCE).isEmpty()) {
				
				WitcherWorld.getProxy().getPlayer().m_20242_(false);
				WitcherWorld.getProxy().getPlayer().m_147244_(true);
				WitcherWorld.getProxy().getPlayer().m_20256_(WitcherWorld.getProxy().getPlayer().m_20184_().m_82542_(7.5D, 1.0D, 7.5D));
				
				// These are static, so there is one dash state per JVM, not per player. Fifty is
				// the starting count.
				ElderDash.isDashing = true;
				ElderDash.dashTimer = 50;
			}
		});
		supplier.get().setPacketHandled(true);
	}
}

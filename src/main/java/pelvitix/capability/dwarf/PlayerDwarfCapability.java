/*
 * Attaches a PlayerDwarf to every player entity, regrows diamond charges for players holding the
 * DwarfExcellentMiner ability, and keeps the client copy current through UpdatePlayerDwarfPacket.
 * Lookups go through getDwarf with a null facing. The nested handler reacts to Forge events:
 * attach creates the state, clone copies the counts onto the new player, and login, respawn,
 * tracking and dimension changes each push a full snapshot to the player's client.
 */
package pelvitix.capability.dwarf;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.network.Networking;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

public class PlayerDwarfCapability {

	/**
	 * Forge fills this in once IPlayerDwarf is registered through register; getDwarf and
	 * createProvider both use it.
	 */
	public static final Capability<IPlayerDwarf> DWARF_CAPABILITY = CapabilityManager.get(new CapabilityToken<IPlayerDwarf>() {});
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "dwarf");
	
	public static void register(RegisterCapabilitiesEvent event)
	{
		event.register(IPlayerDwarf.class);
	}
	
	/**
	 * Gives an empty LazyOptional when no provider was attached, which is why callers here unwrap
	 * it with orElse(null).
	 */
	public static LazyOptional<IPlayerDwarf> getDwarf(Player player)
	{
		return player.getCapability(DWARF_CAPABILITY, DEFAULT_FACING);
	}
	
	public static ICapabilityProvider createProvider(final IPlayerDwarf dwarf)
	{
		return new SerializableCapabilityProvider<IPlayerDwarf>(DWARF_CAPABILITY, DEFAULT_FACING, dwarf);
	}
	
	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {
		
		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event)
		{
			// Only players get this state, and each attach builds a fresh PlayerDwarf starting at
			// zero charges; that is what lets the packet handler cast the capability to
			// PlayerDwarf.
			if (event.getObject() instanceof Player)
			{
				final PlayerDwarf dwarf = new PlayerDwarf((Player) event.getObject());
				event.addCapability(ID, createProvider(dwarf));
			}
		}
		
		// Excellent miners regain one diamond pickaxe charge every 1200 ticks
		@SubscribeEvent()
		public static void playerTick(LivingEvent.LivingTickEvent event)
		{
			if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) 
			{
				IPlayerDwarf dwarf = getDwarf((Player) event.getEntity()).orElse(null);
				IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
				boolean sync = false;
				
				IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
				// The modulo test on the entity's counter passes only when it is a multiple of
				// 1200. Starting from 0 charges, the player reaches the cap of 4 after four such
				// passes, and the count check then stops any further growth.
				if(abilities != null && !abilities.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty() && dwarf.getDiamondPickaxe() < dwarf.getMaxDiamondPickaxe() && event.getEntity().f_19797_ % 1200 == 0)
				{
					dwarf.setDiamondPickaxe(dwarf.getDiamondPickaxe()+1);
					sync = true;
				}
				
				// A packet goes out only on ticks where the count changed, not on every tick.
				if(sync)
				{
					Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerDwarfPacket(dwarf));
	            }
			}
		}
		
		@SubscribeEvent()
	    public static void playerClone(PlayerEvent.Clone event)
	    {
			// The original player's state has to be read before invalidateCaps runs at the end,
			// otherwise the lookup on it would come back empty.
			Player oldPlayer = event.getOriginal();
	        oldPlayer.revive();
	    	IPlayerDwarf old = getDwarf(oldPlayer).orElse(null);
	        IPlayerDwarf newdata = getDwarf(event.getEntity()).orElse(null);
	        // Only the two counts move over; the new player's maxima stay at their defaults.
	        newdata.copyFrom(old);
	        event.getOriginal().invalidateCaps();
	    }
		
		@SubscribeEvent
	    public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event)
	    {
	        // Login sends the stored counts so the client copy starts out matching the server.
	        if(event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) 
	        {
	            IPlayerDwarf dwarf = getDwarf(event.getEntity()).orElse(null);
	        	Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerDwarfPacket(dwarf));
	        }
	    }
		
		@SubscribeEvent
	    public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event)
	    {
	        // Respawn pushes the counts that playerClone copied onto the new player.
	        if(event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) 
	        {
	            IPlayerDwarf dwarf = getDwarf(event.getEntity()).orElse(null);
	        	Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerDwarfPacket(dwarf));
	        }
	    }
		
		@SubscribeEvent
		public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event)
		{
			// Sends the counts of event.getEntity() back to that same player.
			if(event.getEntity() instanceof  Player && !event.getEntity().m_9236_().f_46443_)
		    {
				IPlayerDwarf dwarf = getDwarf(event.getEntity()).orElse(null);
		        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerDwarfPacket(dwarf));
			}
		}

		@SubscribeEvent
		public static  void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event)
		{
			// Same snapshot push as playerJoin, sent after the player moves to another dimension.
			if(event.getEntity() instanceof  ServerPlayer && !event.getEntity().m_9236_().f_46443_)
			{
				IPlayerDwarf dwarf = getDwarf(event.getEntity()).orElse(null);
				Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerDwarfPacket(dwarf));
			}
		}
	}
}

/*
 * Connects the player data to Forge capabilities. It registers the IPlayerClass type, attaches a
 * new PlayerClass to each Player entity, and keeps clients informed of the server's values.
 * Attachment wraps the data in a SerializableCapabilityProvider, which forwards NBT reads and
 * writes to it. On clone, the old entity's data is copied into the new one. On login, respawn and
 * dimension change, the player is sent an UpdatePlayerClassPacket about itself, and on
 * start-tracking the tracking player is sent one about the tracked player.
 */
package pelvitix.capability.PlayerClass;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassPacket;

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
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

public class PlayerClassCapability {


	/**
	 * The anonymous CapabilityToken subclass, the trailing {}, captures the IPlayerClass type
	 * argument so CapabilityManager can resolve the capability.
	 */
	public static final Capability<IPlayerClass> CLASS_CAPABILITY = CapabilityManager.get(new CapabilityToken<IPlayerClass>(){});


	/**
	 * This null facing is used both for lookup and for the provider, so the two always match.
	 */
	public static final Direction DEFAULT_FACING = null;

	/**
	 * The key under which the provider is attached to each player.
	 */
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "class");


	/**
	 * Until IPlayerClass is registered through this event, lookups on CLASS_CAPABILITY find
	 * nothing.
	 */
	public static void register(RegisterCapabilitiesEvent event){
		event.register(IPlayerClass.class);
	}
	
	/**
	 * Yields an empty LazyOptional when no provider is attached; the handlers below turn that into
	 * null with orElse.
	 */
	public static LazyOptional<IPlayerClass> getPlayerClass(Player player){
		return player.getCapability(PlayerClassCapability.CLASS_CAPABILITY, DEFAULT_FACING);
	}


	public static ICapabilityProvider createProvider(IPlayerClass cl) {  
		return new SerializableCapabilityProvider<>(CLASS_CAPABILITY, DEFAULT_FACING, cl);
	}

	/**
	 * The annotation subscribes these static methods to the Forge event bus for mod id
	 * witcherworld, so they need no manual registration.
	 */
	@Mod.EventBusSubscriber(modid="witcherworld")	
	private static class EventHandler {

		
		 @SubscribeEvent
	    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event)
	    {
	    	// Only Player entities receive the data; all other entities are skipped.
	    	if(event.getObject() instanceof Player) {
	        PlayerClass cl = new PlayerClass((Player)event.getObject(),IPlayerClass.Classes.NONE, IPlayerClass.Races.HUMAN, IPlayerClass.ElveEars.WHITE_TYPE_1);
	        event.addCapability(ID, createProvider(cl));
	    	}
	    }

		 @SubscribeEvent
		 public static void playerClone(PlayerEvent.Clone event)
		 {

			 Player oldPlayer = event.getOriginal();
			 // revive() comes first so the original entity's capability can still be fetched;
			 // invalidateCaps runs only after copyFrom has read from it.
			 oldPlayer.revive() ;
			 IPlayerClass old = PlayerClassCapability.getPlayerClass(oldPlayer).orElse(null);
			 IPlayerClass newdata = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
			 // If the old data is null, PlayerClass.copyFrom returns early, and the new entity
			 // keeps its attach-time defaults.
			 newdata.copyFrom(old);
			 event.getOriginal().invalidateCaps();
		      }

		 @SubscribeEvent
		 public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
			    // Sends only when m_9236_().f_46443_ is false, and PacketDistributor.PLAYER
			    // addresses the packet to this player alone.
			    if ((event.getEntity() instanceof Player) && !event.getEntity().m_9236_().f_46443_)
			    {
			        IPlayerClass cl = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
			        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> ((ServerPlayer)event.getEntity())),
			                new UpdatePlayerClassPacket(cl.getclass(), cl.getRace(), cl.getEars(), event.getEntity().m_20148_()));
			    }               
			}
		 
		 @SubscribeEvent
		 public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
			 if ((event.getEntity() instanceof Player) && !event.getEntity().m_9236_().f_46443_)
			    {
			        IPlayerClass cl = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
			        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> ((ServerPlayer)event.getEntity())),
			                new UpdatePlayerClassPacket(cl.getclass(), cl.getRace(), cl.getEars(), event.getEntity().m_20148_()));
			    }
		 }
		 
		 @SubscribeEvent
		 public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
			    // The target is the entity being tracked; a non-player target has no data to send.
			    if (!(event.getTarget() instanceof Player))
			        return;
			    if ((event.getEntity() instanceof Player) && !event.getEntity().m_9236_().f_46443_)
			    {

			        // The data and the m_20148_ id come from the target, while the packet goes to
			        // event.getEntity(), the player who started tracking.
			        IPlayerClass cl = PlayerClassCapability.getPlayerClass((Player)event.getTarget()).orElse(null);
			        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> ((ServerPlayer)event.getEntity())),
			                new UpdatePlayerClassPacket(cl.getclass(), cl.getRace(), cl.getEars(), event.getTarget().m_20148_()));
			    }

			 }
		 
		 @SubscribeEvent
		 public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
			 // Unlike the other handlers, this one tests for ServerPlayer directly, which matches
			 // the cast used in the distributor supplier.
			 if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_)
			    {
			        IPlayerClass cl = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
			        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> ((ServerPlayer)event.getEntity())),
			                new UpdatePlayerClassPacket(cl.getclass(), cl.getRace(), cl.getEars(), event.getEntity().m_20148_()));
			    }
		 }

		
	}
}

/*
 * Registers the IPostsInfo capability and attaches a fresh PostsInfo to every Player under ID,
 * wrapped in a SerializableCapabilityProvider so it is saved with the entity. A nested event
 * handler copies the store from the old player to the new one on clone. It also pushes the
 * serialized store to the player's client on login, respawn, start of tracking and dimension
 * change. getInfo is the shared lookup; it yields an empty LazyOptional for entities without the
 * capability.
 */
package pelvitix.capability.tp_posts;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePostInfoPacket;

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

public class PostsInfoCapability {
    /**
     * Resolved through a CapabilityToken; register must still be called from
     * RegisterCapabilitiesEvent before the capability can be attached.
     */
    public static final Capability<IPostsInfo> POST_INFO_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    /**
     * Null facing means the capability is not tied to any side.
     */
    public static final Direction DEFAULT_FACING = null;

    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "post_info");


    public PostsInfoCapability() {}

    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IPostsInfo.class);
    }

    public static LazyOptional<IPostsInfo> getInfo(Player player) {

        return player.getCapability(POST_INFO_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(IPostsInfo level) {
        return new SerializableCapabilityProvider(POST_INFO_CAPABILITY, DEFAULT_FACING, level);
    }

    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Non-player entities get no post store, so getInfo on them is empty.
            if (event.getObject() instanceof Player) {
                PostsInfo pinfo = new PostsInfo((Player)event.getObject());
                event.addCapability(PostsInfoCapability.ID, PostsInfoCapability.createProvider(pinfo));

            }
        }

        @SubscribeEvent
        public static void playerClone(PlayerEvent.Clone event) {
            Player oldPlayer = event.getOriginal();

            // Revives the original so its capability can still be fetched, then invalidateCaps is
            // called once the copy is done.
            oldPlayer.revive();

            IPostsInfo old = getInfo(oldPlayer).orElse(null);
            IPostsInfo newdata = getInfo(event.getEntity()).orElse(null);
            // Both players must have the capability, which attachCapabilities ensures for every
            // Player; copyFrom replaces the new player's posts with the old ones.
            newdata.copyFrom(old);

            event.getOriginal().invalidateCaps();
        }

        @SubscribeEvent
        public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            IPostsInfo pinfo = getInfo(event.getEntity()).orElse(null);
            // Sends the full store to the player who logged in, so the client starts with the
            // server's copy.
            Networking.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                    new UpdatePostInfoPacket(pinfo.serializeNBT())
            );
        }

        @SubscribeEvent
        public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            IPostsInfo pinfo = getInfo(event.getEntity()).orElse(null);
            Networking.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                    new UpdatePostInfoPacket(pinfo.serializeNBT())
            );
        }

        @SubscribeEvent
        public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
            // For StartTracking, getEntity is the player who starts tracking, not the tracked
            // entity, so that player is sent their own store again.
            IPostsInfo pinfo = getInfo(event.getEntity()).orElse(null);
            Networking.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                    new UpdatePostInfoPacket(pinfo.serializeNBT())
            );
        }

        @SubscribeEvent
        public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
            // Resends after a dimension change so the client's copy matches the server's.
            IPostsInfo pinfo = getInfo(event.getEntity()).orElse(null);
            Networking.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                    new UpdatePostInfoPacket(pinfo.serializeNBT())
            );
        }
    }
}

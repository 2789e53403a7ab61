/*
 * Registers the player-abilities capability, attaches a PlayerAbilities instance to each Player
 * entity through a serializable provider, and keeps the client copy in step. The nested handlers
 * react to clone, login, respawn, start-tracking and dimension-change events. Each handler sends
 * that player an UpdatePlayerAbilitiesPacket with the learned and active lists. On clone, the old
 * data is carried over first, and ADD events fire for the carried slots before the sync.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.network.Networking;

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

public class PlayerAbilitiesCapabilities {
    /**
     * The same capability object serves both lookups and the provider created below.
     */
    public static final Capability<IPlayerAbilities> PLAYER_ABILITES_CAPABILITY = CapabilityManager.get(new CapabilityToken<IPlayerAbilities>() {});

    public static final Direction DEFAULT_FACING = null;

    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "abilities");

    public static void register(final RegisterCapabilitiesEvent event) {
        event.register(IPlayerAbilities.class);
    }

    public static LazyOptional<IPlayerAbilities> getAbility(Player player) {
         // A null player yields null rather than an empty LazyOptional, so callers that chain
         // orElse must pass a non-null player.
         if(player == null)
            return null;

        return player.getCapability(PLAYER_ABILITES_CAPABILITY);
    }

    public static ICapabilityProvider createProvider(final IPlayerAbilities  ab) {
        return new SerializableCapabilityProvider<>(
                PLAYER_ABILITES_CAPABILITY,
                DEFAULT_FACING,
                ab
        );
    }

    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {
        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Each Player entity gets its own instance bound to that player.
            if (event.getObject() instanceof Player ) {
                PlayerAbilities ability = new PlayerAbilities((Player)event.getObject());
                event.addCapability(ID, createProvider(ability));
            }
        }

        @SubscribeEvent
        public static void playerClone(PlayerEvent.Clone event) {

            Player oldPlayer = event.getOriginal();
            // The original entity is revived before its capability is read, and its capabilities
            // are invalidated only at the end, after copyFrom and the events have used them.
            oldPlayer.revive();
            IPlayerAbilities old = PlayerAbilitiesCapabilities.getAbility(oldPlayer).orElse(null);
            IPlayerAbilities newdata = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);

            // After copyFrom the new player shares the old instance's lists, so the loop below
            // walks the very slots the new player now holds; one ADD event fires per slot, EMPTY
            // ones included.
            newdata.copyFrom(old);
            for(Ability a : old.getActives())
            {
                BjornLibImpl.INSTANCE.fireAbilityEvent(event.getEntity(), PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null), a.type, BjornLibImpl.SkillEvent.ADD);
            }
            // The cast to ServerPlayer requires this handler to run for a server-side player.
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() ->(ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(newdata.getRoots(),newdata.getActives()));
            event.getOriginal().invalidateCaps();

        }

        @SubscribeEvent
        public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {

            if ( event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_ ) {

               IPlayerAbilities  ability = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() ->(ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(ability.getRoots(),ability.getActives()));
            }
        }

        @SubscribeEvent
        public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            if ( event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_ ) {
                IPlayerAbilities  ability = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() ->(ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(ability.getRoots(),ability.getActives()));

            }
        }

        @SubscribeEvent
        public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
            if ( event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_ ) {
                // The data sent belongs to event.getEntity(), which is also the player the packet
                // is addressed to.
                IPlayerAbilities  ability = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() ->(ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(ability.getRoots(),ability.getActives()));

            }
        }

        @SubscribeEvent
        public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
            // Unlike the other handlers, this one checks for ServerPlayer directly before the
            // cast.
            if ( event.getEntity()instanceof  ServerPlayer && !event.getEntity().m_9236_().f_46443_ ) {
                IPlayerAbilities  ability = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() ->(ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(ability.getRoots(),ability.getActives()));
            }
        }
    }
}

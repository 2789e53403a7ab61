/*
 * Keeps per-player old-blood state (current spell, cooldown, chaos, exhaustion) in a Forge
 * capability attached to every Player entity, and keeps it up to date on the server side. The
 * nested subscriber changes that state once per living tick. It copies the state from the old
 * player object to the new one on clone. It also pushes a full UpdatePlayerOldBloodPacket to the
 * owning player on login, respawn, tracking start and dimension change. Every handler reaches the
 * state through getSpells. The tick handler sends at most one packet per tick, and only when some
 * field changed.
 */
package pelvitix.capability.oldblood;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.init.ModAttributes;
import pelvitix.network.Networking;
import pelvitix.skills.human.elder.general.ElderChaosRegen;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

public class PlayerOldBloodCapability {
    /**
     * The capability is resolved from the generic type IPlayerOldBlood through the anonymous
     * token, and it becomes usable once register has recorded that class.
     */
    public static final Capability<IPlayerOldBlood> OLD_BLOOD_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    /**
     * Lookups and the provider both pass this null direction, so the state is exposed without any
     * side.
     */
    public static final Direction DEFAULT_FACING = null;
    /**
     * Key under which the provider is attached, and so the key that this capability's saved NBT is
     * stored under.
     */
    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "old_blood");

    /**
     * Records IPlayerOldBlood with Forge; until this runs, getSpells yields an empty LazyOptional.
     */
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IPlayerOldBlood.class);
    }

    /**
     * Returns the possibly empty LazyOptional; each handler here unwraps it with orElse(null).
     */
    public static LazyOptional<IPlayerOldBlood> getSpells(Player player) {
        return player.getCapability(OLD_BLOOD_CAPABILITY, DEFAULT_FACING);
    }

    /**
     * Binds the given state to OLD_BLOOD_CAPABILITY and DEFAULT_FACING inside a
     * SerializableCapabilityProvider, which also serves its saving and loading.
     */
    public static ICapabilityProvider createProvider(final IPlayerOldBlood spells) {
        return new SerializableCapabilityProvider<>(PlayerOldBloodCapability.OLD_BLOOD_CAPABILITY, PlayerOldBloodCapability.DEFAULT_FACING, spells);
    }

    /**
     * Picked up automatically on the Forge event bus for the witcherworld mod id, so the handlers
     * need no manual registration.
     */
    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only players get state, and each attach builds a fresh PlayerOldBlood bound to that
            // player object.
            if (event.getObject() instanceof Player) {
                PlayerOldBlood spells = new PlayerOldBlood((Player) event.getObject());
                event.addCapability(PlayerOldBloodCapability.ID, PlayerOldBloodCapability.createProvider(spells));
            }
        }

        @SubscribeEvent
        public static void playerTick(LivingEvent.LivingTickEvent event) {
            // Runs only for players whose m_9236_().f_46443_ is false; the send at the end casts
            // the entity to ServerPlayer.
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells((Player) event.getEntity()).orElse(null);
                IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
                // Chaos added per regen step is 1 plus the m_22135_ value of the CHAOS_REGEN entry
                // from m_21051_; a value of 0.5 gives 1.5. This runs before the null checks below.
                float chaosToAdd = (float) (1f+event.getEntity().m_21051_(ModAttributes.CHAOS_REGEN.get()).m_22135_());
                if(abs != null && spells != null) {
                    // Collects whether any field changed, so that each tick sends at most one
                    // packet.
                    boolean sync = false;
                    // When the player has ElderChaosRegen, its per-level bonus for the learned
                    // level is added to this tick's regen amount.
                    if(!abs.getAbility(ElderChaosRegen.INSTANCE).isEmpty())
                        chaosToAdd += ElderChaosRegen.getChaosRegenPerLevel(abs.getAbility(ElderChaosRegen.INSTANCE).get().level);
                    // If the selected spell needs an ability the player no longer has, selection
                    // moves to the next available spell.
                    if(spells.getCurrentSpell().abilityType != null) {
                        if (abs.getAbility(spells.getCurrentSpell().abilityType).isEmpty()) {
                            spells.setNextAvailableSpell((Player) event.getEntity());
                            sync = true;
                        }
                    }
                    // Cooldown drops by one each tick until it reaches 0.
                    if(spells.getCd() > 0){
                        spells.setCd(spells.getCd() - 1);
                        sync = true;
                    }
                    // Exhaustion starts as soon as chaos is 0 or below, and is set only once.
                    if(spells.getChaos() <= 0 && !spells.isExhausted()){
                        spells.setExhausted(true);
                        sync = true;
                    }
                    // Regen happens only while chaos is below the maximum and f_19797_ is a
                    // multiple of 30. Example: chaos 10, max 20, chaosToAdd 1.5 gives 11.5.
                    if(spells.getChaos() < spells.getMaxChaos() && event.getEntity().f_19797_ % 30 == 0){
                        spells.setChaos(spells.getChaos() + chaosToAdd);
                        sync = true;
                    }
                    // The clamp runs after regen, so an overshoot is corrected in the same tick;
                    // 19.5 + 1.5 = 21 becomes 20.
                    if(spells.getChaos() > spells.getMaxChaos()){
                        spells.setChaos(spells.getMaxChaos());
                        sync = true;
                    }
                    // Exhaustion clears only when chaos exactly equals the maximum, which the
                    // clamp above makes reachable. An exhausted player stays exhausted through the
                    // whole refill.
                    if(spells.isExhausted() && spells.getChaos() == spells.getMaxChaos()){
                        spells.setExhausted(false);
                        sync = true;
                    }
                    if(sync){
                        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerOldBloodPacket(spells));
                    }
                }
            }
        }

        @SubscribeEvent
        public static void playerClone(PlayerEvent.Clone event) {
            // The original is revived before its capability is read, and its capabilities are
            // invalidated only after copyFrom has read them.
            Player oldPlayer = event.getOriginal();
            oldPlayer.revive();
            IPlayerOldBlood old = PlayerOldBloodCapability.getSpells(oldPlayer).orElse(null);
            IPlayerOldBlood newdata = PlayerOldBloodCapability.getSpells(event.getEntity()).orElse(null);
            // Which fields carry over is decided by copyFrom. If either player lacks the
            // capability, the null from orElse is dereferenced here.
            newdata.copyFrom(old);
            event.getOriginal().invalidateCaps();
        }

        @SubscribeEvent
        public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells((Player) event.getEntity()).orElse(null);
                // The state is sent before synchronise is called, so the client holds the full
                // snapshot at login.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerOldBloodPacket(spells));
                spells.synchronise();
            }
        }

        @SubscribeEvent
        public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells((Player) event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerOldBloodPacket(spells));
                spells.synchronise();
                // Besides resyncing, respawn passes the m_22135_ value of the f_22276_ attribute
                // entry to m_5634_ on the player.
                event.getEntity().m_5634_((float) event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
            }
        }

        @SubscribeEvent
        public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                // event.getEntity() is the player who started tracking, so this resends that
                // player's own state to that player.
                IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells((Player) event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerOldBloodPacket(spells));
                spells.synchronise();
            }
        }

        @SubscribeEvent
        public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
            // Unlike the other handlers, this one checks for ServerPlayer instead of Player.
            if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
                IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells((Player) event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerOldBloodPacket(spells));
                spells.synchronise();
            }
        }
    }
}

/*
 * Registers the sorcerer capability and attaches a PlayerSorcerer to every Player entity. Forge
 * event handlers then drive it for server-side players. On each living tick it regenerates chaos,
 * counts the cooldown down, updates the exhausted flag and replaces a spell whose ability the
 * player no longer holds, then sends one UpdatePlayerSorcererPacket if anything changed. On clone
 * the state is copied from the old player object to the new one. Login, respawn, start of tracking
 * and dimension change each send the full state to the player.
 */
package pelvitix.capability.sorcerer;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.init.ModAttributes;
import pelvitix.network.Networking;
import pelvitix.skills.sorcerer.chaos.SorcererChaosRegen;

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

public class PlayerSorcererCapability {

    public static final Capability<IPlayerSorcerer> SORCERER_CAPABILITY = CapabilityManager.get(new CapabilityToken<IPlayerSorcerer>() {
    });
    /**
     * Capabilities are looked up and provided with no side.
     */
    public static final Direction DEFAULT_FACING = null;
    /**
     * The key under which the provider is attached to each player.
     */
    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "sorcerer");

    /**
     * Registers the interface type so that SORCERER_CAPABILITY can resolve.
     */
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IPlayerSorcerer.class);
    }

    /**
     * Returns an empty LazyOptional when the entity has no sorcerer capability attached.
     */
    public static LazyOptional<IPlayerSorcerer> getSpells(Player player) {
        return player.getCapability(SORCERER_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(final IPlayerSorcerer spells) {
        return new SerializableCapabilityProvider<>(SORCERER_CAPABILITY, DEFAULT_FACING, spells);
    }

    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only players get the capability; other entities are skipped.
            if (event.getObject() instanceof Player) {
                final PlayerSorcerer spells = new PlayerSorcerer((Player) event.getObject());
                event.addCapability(ID, createProvider(spells));
            }
        }

        @SubscribeEvent
        public static void playerTick(LivingEvent.LivingTickEvent event) {

            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(((Player) event.getEntity())).orElse(null);
                IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(((Player) event.getEntity())).orElse(null);
                // Regeneration per step is 1 plus the CHAOS_REGEN attribute, plus the
                // SorcererChaosRegen bonus for its level when that ability is learned. For
                // example, an attribute of 0.5 and a bonus of 2 gives 3.5.
                float chaosToAdd = (float) (1 + event.getEntity().m_21051_(ModAttributes.CHAOS_REGEN.get()).m_22135_());
                if (abs == null || spells == null) return;
                boolean sync = false;
                if (!abs.getAbility(SorcererChaosRegen.INSTANCE).isEmpty()) {
                    chaosToAdd += SorcererChaosRegen.getChaosRegenPerLevel(abs.getAbility(SorcererChaosRegen.INSTANCE).get().level);

                }
                // A selected spell whose required ability is missing is swapped for the next
                // available one.
                if (spells.getCurrentSpell().abilityType != null && abs.getAbility(spells.getCurrentSpell().abilityType).isEmpty()) {
                    spells.setNextAvailableSpell((Player) event.getEntity());
                    sync = true;
                }
                // The cooldown drops by one each tick until it reaches 0.
                if (spells.getCd() > 0) {
                    spells.setCd((spells.getCd() - 1));
                    sync = true;
                }
                // Exhaustion begins once chaos falls to 0 or below, and is set only once.
                if (spells.getChaos() <= 0 && !spells.isExhausted()) {
                    spells.setExhausted(true);
                    sync = true;
                }
                // Chaos regenerates at most once per 30 counts of f_19797_, and setChaos caps the
                // sum at the maximum.
                if (spells.getChaos() < spells.getMaxChaos() && (event.getEntity().f_19797_ % 30 == 0)) {
                    spells.setChaos(spells.getChaos() + chaosToAdd);
                    sync = true;
                }
                // This catches a maximum that has dropped below the current chaos, because
                // setChaos only caps values that are being set.
                if (spells.getChaos() > spells.getMaxChaos()) {
                    spells.setChaos(spells.getMaxChaos());
                    sync = true;
                }
                // Exhaustion clears only when chaos is exactly full. For example, with a maximum
                // of 200 and a step of 3, chaos goes from 198 to 201, is capped to 200, and the
                // flag then clears.
                if (spells.isExhausted() && spells.getChaos() == spells.getMaxChaos()) {
                    spells.setExhausted(false);
                    sync = true;
                }
                // At most one packet is sent per tick, however many fields changed.
                if (sync) {
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                            new UpdatePlayerSorcererPacket(spells));
                }
            }
        }

        @SubscribeEvent
        public static void playerClone(final PlayerEvent.Clone event) {
            final Player oldPlayer = event.getOriginal();
            // The original is revived before its capability is read, and its capabilities are
            // invalidated only after the copy is made.
            oldPlayer.revive();

            final IPlayerSorcerer old = PlayerSorcererCapability.getSpells(oldPlayer).orElse(null);
            final IPlayerSorcerer newdata = PlayerSorcererCapability.getSpells(event.getEntity()).orElse(null);

            newdata.copyFrom(old);

            event.getOriginal().invalidateCaps();
        }

        @SubscribeEvent
        public static void playerJoin(final PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                final IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(event.getEntity()).orElse(null);

                // On login the client receives the full state.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                        new UpdatePlayerSorcererPacket(spells));
                spells.synchronise();
            }
        }

        @SubscribeEvent
        public static void playerRespawn(final PlayerEvent.PlayerRespawnEvent event) {

            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                final IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                        new UpdatePlayerSorcererPacket(spells));
                spells.synchronise();
                event.getEntity().m_5634_((float) event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
            }

        }

        @SubscribeEvent
        public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                // The packet carries the state of the player that starts tracking, and it is sent
                // to that same player, not to the tracked entity.
                IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                        new UpdatePlayerSorcererPacket(spells));
                spells.synchronise();
            }
        }

        @SubscribeEvent
        public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
            // This handler checks for ServerPlayer, while the others check for Player.
            if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
                IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                        new UpdatePlayerSorcererPacket(spells));
                spells.synchronise();
            }
        }


    }

}

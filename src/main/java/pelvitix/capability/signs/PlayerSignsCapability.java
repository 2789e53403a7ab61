/*
 * Registers and attaches the sign capability to each Player, and runs its server-side upkeep every
 * living tick. Each tick can regenerate stamina, hurt the player while toxicity sits above a
 * threshold, and let toxicity fall off. Clone copies the state across, and login, respawn,
 * tracking start and dimension change resend it as an UpdatePlayerSignsPacket. Unlike the
 * old-blood tick handler, each stamina or toxicity change here sends its own packet.
 */
package pelvitix.capability.signs;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModAttributes;
import pelvitix.network.Networking;
import pelvitix.skills.witcher.alchemy.mutation.FastMetabolism;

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

public class PlayerSignsCapability {
    public static final Capability<IPlayerSigns> SIGNS_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });
    /**
     * The capability is requested and provided without a direction.
     */
    public static final Direction DEFAULT_FACING = null;
    /**
     * Key under which the provider is attached and this capability's NBT is saved.
     */
    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "signs");

    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IPlayerSigns.class);
    }

    public static LazyOptional<IPlayerSigns> getSigns(Player player) {
        return player.getCapability(SIGNS_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(final IPlayerSigns signs) {
        return new SerializableCapabilityProvider<>(PlayerSignsCapability.SIGNS_CAPABILITY, PlayerSignsCapability.DEFAULT_FACING, signs);
    }

    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof Player) {
                PlayerSigns signs = new PlayerSigns((Player) event.getObject());
                event.addCapability(PlayerSignsCapability.ID, PlayerSignsCapability.createProvider(signs));
            }
        }

        @SubscribeEvent
        public static void playerTick(LivingEvent.LivingTickEvent event) {
            // Runs only for players whose m_9236_().f_46443_ is false.
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IPlayerSigns signs = PlayerSignsCapability.getSigns((Player) event.getEntity()).orElse(null);
                if(signs != null) {
                    // Stamina grows every third f_19797_ by 1 plus the m_21133_ value of
                    // STAMINA_REGEN, capped at 100. Example: 98.5 + 2 becomes 100.
                    if (signs.getStamina() < 100 && (event.getEntity().f_19797_ % 3) == 0) {
                        float baseRegen = 1;
                        baseRegen += (float) event.getEntity().m_21133_(ModAttributes.STAMINA_REGEN.get());
                        signs.setStamina(Math.min(signs.getStamina() + baseRegen, 100));
                        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerSignsPacket(signs));
                    }
                    // Every 20th f_19797_, the player takes damage if toxicity is at or above
                    // PlayerEvents.percentDamage of tolerance and maximum. The damage is
                    // percentDamage(0.5, m_21233_()), dealt with the m_269425_ source; this branch
                    // sends no packet.
                    if (signs.getToxicity() >= PlayerEvents.percentDamage(signs.getToxicityTolerance(), signs.getMaxToxicity()) && event.getEntity().f_19797_ % 20 == 0) {
                        event.getEntity().m_6469_(event.getEntity().m_269291_().m_269425_(),  (float) PlayerEvents.percentDamage(0.5, event.getEntity().m_21233_()));
                    }
                    // Every 40th f_19797_, toxicity drops by 1 plus the FastMetabolism per-level
                    // value, floored at 0. The bonus is added into an int, so fractions are
                    // dropped; toxicity 0.5 becomes 0.
                    if (signs.getToxicity() > 0 && event.getEntity().f_19797_ % 40 == 0) {
                        int basetox = 1;
                        IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
                        if(abs != null) {
                            if(!abs.getAbility(FastMetabolism.INSTANCE).isEmpty())
                                basetox += FastMetabolism.getValuePerLevel(abs.getAbility(FastMetabolism.INSTANCE).get().level);
                        }
                        signs.setToxicity(Math.max(signs.getToxicity()-basetox, 0));
                        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerSignsPacket(signs));
                    }
                }
            }
        }

        @SubscribeEvent
        public static void playerClone(PlayerEvent.Clone event) {
            // As with old blood, the original is revived before reading and invalidated after
            // copyFrom; a missing capability on either side leaves a null that is dereferenced.
            Player oldPlayer = event.getOriginal();
            oldPlayer.revive();
            IPlayerSigns old = PlayerSignsCapability.getSigns(oldPlayer).orElse(null);
            IPlayerSigns newdata = PlayerSignsCapability.getSigns(event.getEntity()).orElse(null);
            newdata.copyFrom(old);
            event.getOriginal().invalidateCaps();
        }

        @SubscribeEvent
        public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IPlayerSigns signs = PlayerSignsCapability.getSigns(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerSignsPacket(signs));
                signs.synchronise();
            }
        }

        @SubscribeEvent
        public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IPlayerSigns signs = PlayerSignsCapability.getSigns(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerSignsPacket(signs));
                signs.synchronise();
                // Respawn also passes the m_22135_ value of the f_22276_ attribute entry to
                // m_5634_. The old-blood respawn handler does the same for the same event.
                event.getEntity().m_5634_((float) event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
            }
        }

        @SubscribeEvent
        public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
            if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                // event.getEntity() is the player who started tracking, so the packet carries that
                // player's own signs.
                IPlayerSigns signs = PlayerSignsCapability.getSigns(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerSignsPacket(signs));
                signs.synchronise();
            }
        }

        @SubscribeEvent
        public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
            // Checks for ServerPlayer, matching the cast in the send.
            if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
                IPlayerSigns signs = PlayerSignsCapability.getSigns(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerSignsPacket(signs));
                signs.synchronise();
            }
        }

    }
}

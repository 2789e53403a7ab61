/*
 * Registers the IHorseOwner capability and attaches a HorseOwner, constructed with its player, to
 * every Player entity. When a player is cloned, the handler revives the original player before
 * reading its capability. It then copies the old owner data into the new player's instance and
 * finally invalidates the original's capabilities. The copy has to come before invalidation,
 * because the old data can't be fetched afterwards. HorseDataCapability compares the horse number
 * kept here against each horse's stored number.
 */
package pelvitix.capability.horses.player;

import pelvitix.capability.SerializableCapabilityProvider;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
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

public class HorseOwnerCapability{

    public static final Capability<IHorseOwner> HORSE_OWNER_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    public static final Direction DEFAULT_FACING = null;
    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "horse_owner");

    public static void register(RegisterCapabilitiesEvent event){
        event.register(IHorseOwner.class);
    }

    /**
     * Returns an empty optional for a player without the attached HorseOwner; the callers in this
     * document unwrap it with orElse(null).
     */
    public static LazyOptional<IHorseOwner> getHorse(Player player){
        return player.getCapability(HORSE_OWNER_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(IHorseOwner level){
        return new SerializableCapabilityProvider<>(HORSE_OWNER_CAPABILITY, DEFAULT_FACING, level);
    }

    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler{

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event){
            if(event.getObject() instanceof Player){
                HorseOwner horseOwner = new HorseOwner((Player) event.getObject());
                event.addCapability(ID, createProvider(horseOwner));
            }
        }

        @SubscribeEvent
        public static void playerClone(PlayerEvent.Clone event){
            Player oldPlayer = event.getOriginal();
            oldPlayer.revive();
            IHorseOwner old = getHorse(oldPlayer).orElse(null);
            IHorseOwner newdata = getHorse(event.getEntity()).orElse(null);
            // The direction matters: the new player's instance receives the old data, not the
            // other way round.
            newdata.copyFrom(old);
            event.getOriginal().invalidateCaps();
        }
    }
}

/*
 * Registers the IHorseData capability and attaches a fresh HorseData to every AbstractHorse
 * entity. On each horse tick, a non-blank stored owner id is resolved to a player, whose
 * IHorseOwner capability is read. If the horse's stored number differs from that owner's current
 * horse number, the horse is removed, so only the horse that matches the owner's latest number
 * survives. The handlers unwrap the capability with orElse(null), so they depend on the attach
 * handler having run for that horse.
 */
package pelvitix.capability.horses.horsestorage;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.horses.player.IHorseOwner;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class HorseDataCapability {

    /**
     * The capability is looked up by token and becomes usable once register has run for
     * IHorseData.
     */
    public static final Capability<IHorseData> HORSE_DATA_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });
    public static final Direction DEFAULT_FACING = null;
    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "horse_data");

    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IHorseData.class);
    }

    /**
     * Despite the parameter name, this accepts any entity, and the optional is empty for entities
     * that never received this provider.
     */
    public static LazyOptional<IHorseData> getHorseData(Entity player) {
        return player.getCapability(HORSE_DATA_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(IHorseData level) {
        return new SerializableCapabilityProvider<>(HORSE_DATA_CAPABILITY, DEFAULT_FACING, level);
    }


    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof AbstractHorse) {
                // Each horse gets its own instance, so it starts unowned with number 0 until
                // something sets its fields.
                HorseData data = new HorseData();
                event.addCapability(ID, createProvider(data));
            }
        }

        //Removes an owned horse whose number no longer matches its owner's current horse
        @SubscribeEvent
        public static void onEntityTickEvent(LivingEvent.LivingTickEvent event) {
            if(event.getEntity() instanceof AbstractHorse && !event.getEntity().m_9236_().f_46443_) {
                IHorseData data = getHorseData(event.getEntity()).orElse(null);
                if(!data.getOwnerUUID().isBlank()) {
                    // UUID.fromString throws IllegalArgumentException for a non-blank owner id
                    // that is not in UUID form. When no player comes back for the id, the horse is
                    // left alone.
                    Player pl = event.getEntity().m_9236_().m_46003_(UUID.fromString(data.getOwnerUUID()));
                    if(pl != null){
                        IHorseOwner owner = HorseOwnerCapability.getHorse(pl).orElse(null);
                        // For example, if the owner's current number is 3, a horse stored with 2
                        // fails this check and is removed, while a horse stored with 3 stays.
                        if(data.getNumber() != owner.getHorseNumber()){
                            event.getEntity().m_146870_();
                        }
                    }

                }

            }
        }

        @SubscribeEvent
        public static void onEntityDimChangedEvent(EntityTravelToDimensionEvent event) {
            if(event.getEntity() instanceof AbstractHorse && !event.getEntity().m_9236_().f_46443_) {
                IHorseData data = getHorseData(event.getEntity()).orElse(null);
                data.synchronise();
            }
        }
    }
}

/*
 * Attaches a PlayerInventory capability to every Player entity and mirrors it to clients. On
 * attach the list is filled from the player's m_150109_() inventory, and on clone the new player's
 * capability takes the old one's list. On login the list is rebuilt from the live inventory. On
 * login, respawn and dimension change the serialized list goes to that player alone. On each
 * qualifying tick, changed slots are refreshed and the list is sent to nearby players.
 */
package pelvitix.capability.items;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.network.InventoryToClientPacket;
import pelvitix.network.Networking;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

public class PlayerInvetoryCapability {

    /**
     * The anonymous CapabilityToken captures the generic type IPlayerInventory; register adds the
     * interface when the RegisterCapabilitiesEvent fires.
     */
    public static final Capability<IPlayerInventory> INVENTORY_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    public static void register(RegisterCapabilitiesEvent event){
        event.register(IPlayerInventory.class);
    }
    public static final Direction DEFAULT_FACING = null;
    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "swords_inventory");

    public static LazyOptional<IPlayerInventory> getInventory(Player player){
        return player.getCapability(INVENTORY_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(IPlayerInventory level){
        return new SerializableCapabilityProvider<>(INVENTORY_CAPABILITY, DEFAULT_FACING, level);
    }

    /**
     * No bus is named, so these static handlers listen on the default event bus for the
     * "witcherworld" mod.
     */
    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            if(event.getObject() instanceof Player){
                PlayerInventory inv = new PlayerInventory((Player) event.getObject(),((Player) event.getObject()).m_150109_());
                event.addCapability(ID, createProvider(inv));
            }
        }


        @SubscribeEvent
        public static void playerClone(PlayerEvent.Clone event) {
            Player oldPlayer = event.getOriginal();
            // revive runs on the original before its capability is read, and invalidateCaps runs
            // only after the copy, so the old data is looked up first and invalidated last.
            oldPlayer.revive();
            IPlayerInventory old = getInventory(oldPlayer).orElse(null);
            IPlayerInventory newdata = getInventory(event.getEntity()).orElse(null);

                // copyFrom assigns the old list itself, so the new player's capability holds the
                // same list object until something calls setItems.
                newdata.copyFrom(old);

            event.getOriginal().invalidateCaps();
        }

        @SubscribeEvent
        public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            if(!event.getEntity().m_9236_().f_46443_){
                IPlayerInventory inv = getInventory(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new InventoryToClientPacket(inv.serializeNBT(),event.getEntity().m_20148_()));
            }

        }

        @SubscribeEvent
        public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event){
            if(!event.getEntity().m_9236_().f_46443_){
                IPlayerInventory inv = getInventory(event.getEntity()).orElse(null);
                if (inv != null && event.getEntity().m_150109_() != null) {
                    // A new list is built here, so after login the capability owns its own list
                    // rather than one shared through copyFrom.
                    List<ItemStack> temp = new ArrayList<>();
                    for(int i=0; i<event.getEntity().m_150109_().m_6643_(); i++){
                        temp.add(event.getEntity().m_150109_().m_8020_(i));
                    }
                    inv.setItems(temp);
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new InventoryToClientPacket(inv.serializeNBT(),event.getEntity().m_20148_()));
                }
            }


        }

        @SubscribeEvent
        public static void changeCapabilityOfPlayersWhenInvChanges(TickEvent.PlayerTickEvent event){
            if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
                Player player = event.player;
                // Any int modulo 1 is 0, so this check passes on every tick where f_19797_ is
                // non-zero.
                if (player.f_19797_ % 1 == 0 && player.f_19797_!= 0) {
                    IPlayerInventory h = getInventory(player).orElse(null);
                    if(h!=null && h.getItems()!=null){
                        // The loop runs over the stored list's size and reads the same index from
                        // the live inventory. Whenever the two stacks differ under equals(...,
                        // false), the stored slot is replaced with m_41777_() of the live stack.
                        for(int i=0; i<h.getItems().size(); i++){
                            if(!h.getItems().get(i).equals(player.m_150109_().m_8020_(i), false)){
                                h.addItem(player.m_150109_().m_8020_(i).m_41777_(),i);
                            }
                        }

                        // Each player in m_6907_() whose m_20270_ to this player is below 500.0
                        // gets its own packet, and serializeNBT runs once per recipient.
                        for(Player sp : player.m_9236_().m_6907_()){
                            if(sp.m_20270_(player)<500.0){
                                Networking.sendTo(new InventoryToClientPacket(h.serializeNBT(),player.m_20148_()), (ServerPlayer) sp);
                            }
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event)
        {
            if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
                IPlayerInventory inv = getInventory(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new InventoryToClientPacket(inv.serializeNBT(),event.getEntity().m_20148_()));
            }
        }
    }
}

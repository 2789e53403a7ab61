/*
 * Server-bound request that records the horse the sender is riding as that player's horse in the
 * horse owner capability. The packet carries no data. The handler reads the ridden entity from
 * server state, so the horse is never chosen by the packet's contents.
 */
package pelvitix.network;

import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.horses.player.IHorseOwner;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Makes the horse the sender is riding the sender's own horse.
 */
public class SetHorsePacket {
    public static void encode(SetHorsePacket msg, FriendlyByteBuf buffer){
    }

    public static SetHorsePacket decode(FriendlyByteBuf buffer){
        return new SetHorsePacket();
    }

    public static void handle(SetHorsePacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            final IHorseOwner owner = HorseOwnerCapability.getHorse(spe).orElse(null);
            // Nothing happens when the capability is missing, or when the ridden entity is not an
            // AbstractHorse, e.g. a boat or no vehicle at all.
            if (owner != null && spe.m_20202_() instanceof AbstractHorse horse) {
                owner.setHorse(horse, spe);
            }
        });
        supplier.get().setPacketHandled(true);
    }
}

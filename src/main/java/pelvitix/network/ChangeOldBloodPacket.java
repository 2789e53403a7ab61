/*
 * An empty message sent to the server that calls setNextAvailableSpell on the sender's old blood
 * capability.
 */
package pelvitix.network;

import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class ChangeOldBloodPacket {
    /**
     * No bytes are written or read; decode just returns a new instance.
     */
    public static void encode(ChangeOldBloodPacket msg, FriendlyByteBuf buffer){
    }

    public static ChangeOldBloodPacket decode(FriendlyByteBuf buffer){
        return new ChangeOldBloodPacket();
    }

    public static void handle(ChangeOldBloodPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            final IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells(spe).orElse(null);
            // If the capability is missing, nothing happens, and unlike the sign change this
            // handler sends no sync packet.
            if (spells != null) {
                spells.setNextAvailableSpell(spe);
            }
        });
        supplier.get().setPacketHandled(true);
    }
}

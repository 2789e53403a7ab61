/*
 * Carries no data; on the server it looks up the sender's sorcerer capability and, when that is
 * present, calls setNextAvailableSpell with the sender.
 */
package pelvitix.network;

import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class ChangeSorcererSpellPacket {
    /**
     * encode and decode are empty counterparts, so the message carries no payload.
     */
    public static void encode(ChangeSorcererSpellPacket msg, FriendlyByteBuf buffer){
    }

    public static ChangeSorcererSpellPacket decode(FriendlyByteBuf buffer){
        return new ChangeSorcererSpellPacket();
    }

    public static void handle(ChangeSorcererSpellPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            final IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(spe).orElse(null);
            // If the capability is missing, the call is skipped and no packet is sent back here.
            if (spells != null) {
                spells.setNextAvailableSpell(spe);
            }
        });
        supplier.get().setPacketHandled(true);
    }
}

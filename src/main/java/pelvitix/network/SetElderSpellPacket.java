/*
 * Server-bound selection of the current elder blood spell. encode and decode pass the spell value
 * and its enum class to the buffer. On the main thread the handler stores the spell in the
 * sender's old blood capability. It then sends an UpdatePlayerOldBloodPacket back to that player
 * so the client's copy matches.
 */
package pelvitix.network;

import pelvitix.Spells;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.oldblood.UpdatePlayerOldBloodPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Selects the elder blood spell chosen on the spell wheel.
 */
public class SetElderSpellPacket {
    private final Spells.OldBlood spell;

    public SetElderSpellPacket(Spells.OldBlood spell) {
        this.spell = spell;
    }

    public static void encode(SetElderSpellPacket msg, FriendlyByteBuf buffer){
        buffer.m_130068_(msg.spell);
    }

    public static SetElderSpellPacket decode(FriendlyByteBuf buffer){
        // Decoding depends on Spells.OldBlood being the same enum on client and server.
        return new SetElderSpellPacket(buffer.m_130066_(Spells.OldBlood.class));
    }

    public static void handle(SetElderSpellPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            final IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells(spe).orElse(null);
            // A player without the capability gets no change and no reply.
            if (spells != null) {
                spells.setCurrentSpell(msg.spell);
                // PacketDistributor.PLAYER targets only the sender, so other clients receive
                // nothing.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> spe), new UpdatePlayerOldBloodPacket(spells));
            }
        });
        supplier.get().setPacketHandled(true);
    }
}

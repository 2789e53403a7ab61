/*
 * Server-bound selection of the current sorcerer spell. The Spells.Sorcerer value travels as an
 * enum through the buffer. On the main thread the handler stores it in the sender's sorcerer
 * capability. It then sends an UpdatePlayerSorcererPacket to that player alone so its client
 * reflects the choice.
 */
package pelvitix.network;

import pelvitix.Spells;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.capability.sorcerer.UpdatePlayerSorcererPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Selects the sorcerer spell chosen on the spell wheel.
 */
public class SetSorcererSpellPacket {
    private final Spells.Sorcerer spell;

    public SetSorcererSpellPacket(Spells.Sorcerer spell) {
        this.spell = spell;
    }

    public static void encode(SetSorcererSpellPacket msg, FriendlyByteBuf buffer){
        // decode reads the value back using the Spells.Sorcerer class, so client and server must
        // share the same enum.
        buffer.m_130068_(msg.spell);
    }

    public static SetSorcererSpellPacket decode(FriendlyByteBuf buffer){
        return new SetSorcererSpellPacket(buffer.m_130066_(Spells.Sorcerer.class));
    }

    public static void handle(SetSorcererSpellPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            final IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(spe).orElse(null);
            // Without the capability the choice is ignored and no reply goes out.
            if (spells != null) {
                spells.setCurrentSpell(msg.spell);
                // The reply is addressed to the sender only, through PacketDistributor.PLAYER.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> spe), new UpdatePlayerSorcererPacket(spells));
            }
        });
        supplier.get().setPacketHandled(true);
    }
}

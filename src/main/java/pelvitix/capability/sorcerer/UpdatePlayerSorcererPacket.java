/*
 * Carries one player's sorcerer state across the network: current spell, cooldown, chaos, maximum
 * chaos and the exhausted flag. The receiving side writes these values into the local player's
 * sorcerer capability. encode and decode must keep the same field order, and handle defers the
 * update to the main thread through the network context.
 */
package pelvitix.capability.sorcerer;

import pelvitix.Spells;
import pelvitix.WitcherWorld;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerSorcererPacket {

    private final Spells.Sorcerer spell;
    private int cd;
    private float chaos;
    private int maxChaos;
    private boolean exhausted;

    public UpdatePlayerSorcererPacket(IPlayerSorcerer spell) {
        this.spell = spell.getCurrentSpell();
        this.cd = spell.getCd();
        this.chaos = spell.getChaos();
        // Sends the base maximum chaos, which the receiver stores through setMaxChaos.
        this.maxChaos = spell.getBaseMaxChaos();
        this.exhausted = spell.isExhausted();
    }
    public UpdatePlayerSorcererPacket(Spells.Sorcerer spell, int cd, float chaos, int maxChaos, boolean ex) {
        this.spell = spell;
        this.cd = cd;
        this.chaos = chaos;
        this.maxChaos = maxChaos;
        this.exhausted = ex;
    }

    /**
     * Reads in exactly the order encode writes: spell, cd as int, chaos as float, maxChaos as int,
     * then exhausted; any change to one method must be mirrored in the other.
     */
    public static UpdatePlayerSorcererPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePlayerSorcererPacket(buffer.m_130066_(Spells.Sorcerer.class), buffer.readInt(), buffer.readFloat(), buffer.readInt(), buffer.readBoolean());
    }

    public static void encode(UpdatePlayerSorcererPacket message, FriendlyByteBuf buffer) {
        buffer.m_130068_(message.spell);
        buffer.writeInt(message.cd);
        buffer.writeFloat(message.chaos);
        buffer.writeInt(message.maxChaos);
        buffer.writeBoolean(message.exhausted);
    }

    public static void handle(UpdatePlayerSorcererPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Looks up the client world for the reception side; when the Optional is empty the
            // packet changes nothing.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                // Applies to the player returned by the proxy, not to a player named in the
                // packet; the casts require that implementation to be PlayerSorcerer, otherwise a
                // ClassCastException is thrown.
                PlayerSorcererCapability.getSpells(WitcherWorld.getProxy().getPlayer()).ifPresent((sorcerer) -> {
                    ((PlayerSorcerer) sorcerer).setCurrentSpell(message.spell);
                    ((PlayerSorcerer) sorcerer).setCd(message.cd);
                    ((PlayerSorcerer) sorcerer).setChaos(message.chaos);
                    ((PlayerSorcerer) sorcerer).setMaxChaos(message.maxChaos);
                    ((PlayerSorcerer) sorcerer).setExhausted(message.exhausted);
                });
            });
        });
        // Marked handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }


}

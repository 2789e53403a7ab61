/*
 * Carries a player's sign state from client to server. The client builds it from its IPlayerSigns,
 * encode writes the fields and decode reads them back into the second constructor; handle then
 * copies only the current sign onto the sender's PlayerSigns capability on the server thread.
 */
package pelvitix.capability.signs;

import pelvitix.Signs;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerSignsToServerPacket {

    /**
     * The selected sign, the only field the handler applies.
     */
    private final Signs sing;
    private int cd;
    private float stamina, toxicity, maxToxicity, toxicityTolerance;
    private CompoundTag potionslot;

    public UpdatePlayerSignsToServerPacket(IPlayerSigns signs) {
        this.sing = signs.getCurrentSign();
        // When built from capability state, the packet always sends a cd of zero.
        this.cd = 0;
        this.stamina = signs.getStamina();
        this.toxicity = signs.getToxicity();
        this.maxToxicity = signs.getMaxToxicity();
        this.toxicityTolerance = signs.getToxicityTolerance();
        CompoundTag tag = new CompoundTag();
        // Wraps the potion slot under the "potionSlot" key so it travels as one tag.
        tag.m_128365_("potionSlot", signs.getPotionSlot());
        this.potionslot = tag;
    }
    public UpdatePlayerSignsToServerPacket( Signs sig, int cd, float stamina, float toxicity, float maxToxicity, float toxicityTolerance, CompoundTag potionslot) {
        this.sing = sig;
        this.cd = cd;
        this.stamina = stamina;
        this.maxToxicity = maxToxicity;
        this.toxicity = toxicity;
        this.toxicityTolerance = toxicityTolerance;
        this.potionslot = potionslot;
    }


    /**
     * Reads in the order encode writes: sign, cd, stamina, toxicity, maxToxicity,
     * toxicityTolerance, then the tag; changing one side alone misreads every later field.
     */
    public static UpdatePlayerSignsToServerPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePlayerSignsToServerPacket(buffer.m_130066_(Signs.class), buffer.readInt(), buffer.readFloat(),
                buffer.readFloat(),buffer.readFloat(),buffer.readFloat(), buffer.m_130260_());
    }

    public static void encode(UpdatePlayerSignsToServerPacket message,
                              FriendlyByteBuf buffer) {
        buffer.m_130068_(message.sing);
        buffer.writeInt(message.cd);
        buffer.writeFloat(message.stamina);
        buffer.writeFloat(message.toxicity);
        buffer.writeFloat(message.maxToxicity);
        buffer.writeFloat(message.toxicityTolerance);
        buffer.m_130079_(message.potionslot);

    }

    public static void handle(UpdatePlayerSignsToServerPacket message,
                              Supplier<NetworkEvent.Context> ctx) {
        // Runs the change on the main server thread rather than the network thread.
        ctx.get().enqueueWork(() -> {
            // Checked only when assertions are enabled.
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();


            PlayerSignsCapability.getSigns(spe).ifPresent(cap -> {
                // The cast assumes the capability is a PlayerSigns.
                PlayerSigns sign = (PlayerSigns) cap;
                sign.setCurrentSign(message.sing);
                // Stamina and toxicity stay the server's own; the potion slot was already moved by the
                // InventoryChangedToServerPacket sent just before.
            });
        });
        // Marked handled at once, while the enqueued work may still be pending.
        ctx.get().setPacketHandled(true);
    }
}

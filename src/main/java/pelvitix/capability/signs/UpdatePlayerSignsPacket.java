/*
 * Carries a player's sign state across the network and applies it on the receiving side. The state
 * is the current sign, an int, stamina, three toxicity values and the potion slot. One constructor
 * snapshots an IPlayerSigns, and decode rebuilds the packet through the value constructor. encode
 * and decode must handle the fields in the same order: the sign, the int, four floats, then one
 * compound tag. handle queues the update and writes the sign, stamina, toxicity values and potion
 * slot into the player's PlayerSigns.
 */
package pelvitix.capability.signs;

import pelvitix.Signs;
import pelvitix.WitcherWorld;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerSignsPacket {

    private final Signs sing;
    /**
     * Always 0 when the packet is built from an IPlayerSigns; decode fills it from the buffer.
     */
    private int cd;
    private float stamina, toxicity, maxToxicity, toxicityTolerance;
    /**
     * Holds the potion slot under the key "potionSlot", so the whole slot travels as a single
     * compound tag.
     */
    private CompoundTag potionslot;

    public UpdatePlayerSignsPacket( IPlayerSigns signs) {
        this.sing = signs.getCurrentSign();
        this.cd = 0;
        this.stamina = signs.getStamina();
        this.toxicity = signs.getToxicity();
        this.maxToxicity = signs.getMaxToxicity();
        this.toxicityTolerance = signs.getToxicityTolerance();
        CompoundTag tag = new CompoundTag();
        // handle reads the list back with this same "potionSlot" key, so the two keys must stay
        // identical.
        tag.m_128365_("potionSlot", signs.getPotionSlot());
        this.potionslot = tag;
    }
    /**
     * Parameter order matches the wire order that decode reads.
     */
    public UpdatePlayerSignsPacket( Signs sig, int cd, float stamina, float toxicity, float maxToxicity, float toxicityTolerance, CompoundTag potionslot) {
        this.sing = sig;
        this.cd = cd;
        this.stamina = stamina;
        this.toxicity = toxicity;
        this.maxToxicity = maxToxicity;
        this.toxicityTolerance = toxicityTolerance;
        this.potionslot = potionslot;
    }


    public static UpdatePlayerSignsPacket decode(FriendlyByteBuf buffer) {
        // Reads the fields in the same order that encode writes them, so changing only one of the
        // two would misread every later field.
        return new UpdatePlayerSignsPacket(buffer.m_130066_(Signs.class), buffer.readInt(), buffer.readFloat(),buffer.readFloat(),
                buffer.readFloat(),buffer.readFloat(), buffer.m_130260_());
    }

    public static void encode(UpdatePlayerSignsPacket message,
                              FriendlyByteBuf buffer) {
        // The sign goes first because decode reads it before the int and the floats.
        buffer.m_130068_(message.sing);
        buffer.writeInt(message.cd);
        buffer.writeFloat(message.stamina);
        buffer.writeFloat(message.toxicity);
        buffer.writeFloat(message.maxToxicity);
        buffer.writeFloat(message.toxicityTolerance);
        buffer.m_130079_(message.potionslot);

    }

    public static void handle(UpdatePlayerSignsPacket message,
                              Supplier<NetworkEvent.Context> ctx) {
        // The update runs on the main thread through enqueueWork, not on the network thread.
        ctx.get().enqueueWork(() -> {
            // The update is applied only when a client world is present on the reception side;
            // otherwise it is dropped.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                // If the proxy's player has no signs capability, nothing is changed.
                PlayerSignsCapability.getSigns(WitcherWorld.getProxy().getPlayer()).ifPresent(cap -> {
                    PlayerSigns sign = (PlayerSigns) cap;
                    sign.setCurrentSign(message.sing);
                    sign.setStamina(message.stamina);
                    sign.setToxicity(message.toxicity);
                    sign.setMaxToxicity(message.maxToxicity);
                    sign.setToxicityTolerance(message.toxicityTolerance);
                    // 10 = compound tag type
                    ListTag listTag = message.potionslot.m_128437_("potionSlot", 10);
                    sign.setPotionSlot(listTag);
                });
            });
        });
        // The packet is marked handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}

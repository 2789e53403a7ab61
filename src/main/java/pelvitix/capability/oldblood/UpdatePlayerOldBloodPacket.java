/*
 * Carries a snapshot of a player's old-blood state from the server to the client. The
 * IPlayerOldBlood constructor captures the fields. encode writes them in a fixed order, and decode
 * reads them back in that same order through the field-wise constructor. handle queues work that
 * writes every field into the local player's capability.
 */
package pelvitix.capability.oldblood;

import pelvitix.Spells;
import pelvitix.WitcherWorld;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerOldBloodPacket {
    /**
     * The enum is written with m_130068_ and read back with m_130066_.
     */
    private final Spells.OldBlood spell;
    private int cd;
    private float chaos;
    private int maxChaos;
    private boolean exhausted;
    private boolean elder_unlocked;
    private int uncontrolValue;

    public UpdatePlayerOldBloodPacket(IPlayerOldBlood spell) {
        this.spell = spell.getCurrentSpell();
        this.cd = spell.getCd();
        this.chaos = spell.getChaos();
        // The value is taken from getBaseMaxChaos, not getMaxChaos, and stored as an int.
        this.maxChaos = spell.getBaseMaxChaos();
        this.exhausted = spell.isExhausted();
        this.elder_unlocked = spell.isElderUnlocked();
        this.uncontrolValue = spell.getUncontrolValue();
    }

    /**
     * Used by decode; the argument order matches the order of the writes in encode.
     */
    public UpdatePlayerOldBloodPacket(Spells.OldBlood spell, int cd, float chaos, int maxChaos, boolean exhausted, boolean elder_unlocked, int uncontrolValue) {
        this.spell = spell;
        this.cd = cd;
        this.chaos = chaos;
        this.maxChaos = maxChaos;
        this.exhausted = exhausted;
        this.elder_unlocked = elder_unlocked;
        this.uncontrolValue = uncontrolValue;
    }

    /**
     * The reads must follow encode exactly. Swapping two of the int reads (cd, maxChaos,
     * uncontrolValue) would mix their values without any error.
     */
    public static UpdatePlayerOldBloodPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePlayerOldBloodPacket(buffer.m_130066_(Spells.OldBlood.class), buffer.readInt(), buffer.readFloat(), buffer.readInt(), buffer.readBoolean(), buffer.readBoolean(), buffer.readInt());
    }

    public static void encode(UpdatePlayerOldBloodPacket message, FriendlyByteBuf buffer) {
        buffer.m_130068_(message.spell);
        buffer.writeInt(message.cd);
        buffer.writeFloat(message.chaos);
        buffer.writeInt(message.maxChaos);
        buffer.writeBoolean(message.exhausted);
        buffer.writeBoolean(message.elder_unlocked);
        buffer.writeInt(message.uncontrolValue);
    }

    /**
     * The work is queued with enqueueWork and runs only if CLIENTWORLD gives a level for the
     * reception side. It casts the capability to PlayerOldBlood, so the instance must be that
     * class.
     */
    public static void handle(UpdatePlayerOldBloodPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                PlayerOldBloodCapability.getSpells(WitcherWorld.getProxy().getPlayer()).ifPresent(oldBlood -> {
                    ((PlayerOldBlood) oldBlood).setCurrentSpell(message.spell);
                    ((PlayerOldBlood) oldBlood).setCd(message.cd);
                    ((PlayerOldBlood) oldBlood).setChaos(message.chaos);
                    ((PlayerOldBlood) oldBlood).setMaxChaos(message.maxChaos);
                    ((PlayerOldBlood) oldBlood).setExhausted(message.exhausted);
                    ((PlayerOldBlood) oldBlood).unlockElder(message.elder_unlocked);
                    ((PlayerOldBlood) oldBlood).setUncontrolValue(message.uncontrolValue);
                });
            });
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}

/*
 * Carries a player's six level values from client to server: level, current xp, xp for the next
 * level, pouch xp, points and spent points. encode writes them and decode reads them in one fixed
 * order. handle queues work that updates the sender's capability from the server's own values and
 * never reads the packet's fields.
 */
package pelvitix.network;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UpdateEntityLevelToServerPacket {
    private final int level;
    private final float currentXp;
    private final float xpToLvlUp;
    private final float xpPouch;
    private final int points;

    private final int spendPoints;

    /**
     * Takes a snapshot of the capability's values when the packet is built, so later changes on
     * the client are not sent.
     */
    public UpdateEntityLevelToServerPacket(IEntityLevel ilvl) {
        level = ilvl.getLevel();
        currentXp = ilvl.getXp();
        xpToLvlUp = ilvl.getXpToLvlUp();
        xpPouch = ilvl.getXpPouch();
        points = ilvl.getPoints();
        spendPoints = ilvl.getSpendPoints();
    }

    public UpdateEntityLevelToServerPacket(int lvl, float currentXp, float xpToLvlUp, float xpPouch, int point, int spend) {
        level = lvl;
        this.currentXp = currentXp;
        this.xpToLvlUp = xpToLvlUp;
        this.xpPouch = xpPouch;
        points = point;
        spendPoints = spend;
    }

    public static UpdateEntityLevelToServerPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the reads follow encode's order exactly: an
        // int, three floats, then two ints. A change to either side must be mirrored in the other.
        return new UpdateEntityLevelToServerPacket(buffer.readInt(), buffer.readFloat(), buffer.readFloat(),buffer.readFloat(), buffer.readInt(), buffer.readInt());
    }

    public static void encode(UpdateEntityLevelToServerPacket message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.level);
        buffer.writeFloat(message.currentXp);
        buffer.writeFloat(message.xpToLvlUp);
        buffer.writeFloat(message.xpPouch);
        buffer.writeInt(message.points);
        buffer.writeInt(message.spendPoints);
    }

    public static void handle(UpdateEntityLevelToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() ==  NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            // Sent when the pouch menu empties the pouch: the server empties its own pouch as the
            // menu did on the client, and takes none of the client's numbers.
            EntityLevelCapability.getLevel(spe).ifPresent(level -> {
                 // Both steps work on the server-side capability alone; if the sender has none,
                 // ifPresent skips them and nothing changes.
                 level.addXp(level.getXp(), true);
                 level.setXpPouch(0);
            });
        });
        // Handled is set at once; the work above runs later on the server thread.
        ctx.get().setPacketHandled(true);
    }
}

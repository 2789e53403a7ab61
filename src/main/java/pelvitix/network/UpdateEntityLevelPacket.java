/*
 * Carries six progression values (level, current xp, xp needed to level up, xp pouch, points and
 * spent points) from an IEntityLevel, writes them to a buffer and rebuilds them on the receiving
 * side. The handler applies them to the local player's level capability on the main thread, and
 * only when a client world is available. The buffer layout is an int, three floats, then two ints,
 * and encode and decode must keep that order in step.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.EntityLevel;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdateEntityLevelPacket {
    private final int level;
    private final float currentXp;
    private final float xpToLvlUp;
    private final float xpPouch;
    private final int points;

    private final int spendPoints;

    public UpdateEntityLevelPacket(IEntityLevel ilvl) {
        level = ilvl.getLevel();
        currentXp = ilvl.getXp();
        xpToLvlUp = ilvl.getXpToLvlUp();
        xpPouch = ilvl.getXpPouch();
        points = ilvl.getPoints();
        spendPoints = ilvl.getSpendPoints();
    }

    /**
     * The parameters follow the wire order that decode reads: level, the three xp floats, points,
     * then spent points.
     */
    public UpdateEntityLevelPacket(int lvl, float currentXp, float xpToLvlUp, float xpPouch, int point, int spend) {
        level = lvl;
        this.currentXp = currentXp;
        this.xpToLvlUp = xpToLvlUp;
        points = point;
        spendPoints = spend;
        this.xpPouch = xpPouch;
    }

    /**
     * Reads must match encode's write order exactly; swapping two float reads would silently
     * shuffle the xp values instead of failing.
     */
    public static UpdateEntityLevelPacket decode(FriendlyByteBuf buffer) {
        return new UpdateEntityLevelPacket(buffer.readInt(), buffer.readFloat(), buffer.readFloat(),buffer.readFloat(), buffer.readInt(), buffer.readInt());
    }

    public static void encode(UpdateEntityLevelPacket message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.level);
        buffer.writeFloat(message.currentXp);
        buffer.writeFloat(message.xpToLvlUp);
        buffer.writeFloat(message.xpPouch);
        buffer.writeInt(message.points);
        buffer.writeInt(message.spendPoints);
    }

    /**
     * enqueueWork defers the body to the main thread, while setPacketHandled is called at once, so
     * the packet counts as handled even though the update runs later.
     */
    public static void handle(UpdateEntityLevelPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // If no client world is returned for the reception side, the Optional is empty and the
            // packet changes nothing.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                LazyOptional<IEntityLevel> levelOptional = EntityLevelCapability.getLevel(WitcherWorld.getProxy().getPlayer());
                // The capability is cast to EntityLevel so its setters can be called; a player
                // without the capability is left unchanged.
                levelOptional.ifPresent(level -> {
                    ((EntityLevel)level).setLevel(message.level, false);
                    ((EntityLevel)level).setXp(message.currentXp);
                    ((EntityLevel)level).setXpToLvlUp(message.xpToLvlUp);
                    ((EntityLevel)level).setXpPouch(message.xpPouch);
                    ((EntityLevel)level).setPoints(message.points);
                    ((EntityLevel)level).setSpendPoints(message.spendPoints);
                });
            });
        });
        ctx.get().setPacketHandled(true);
    }
}

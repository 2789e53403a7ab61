/*
 * Moves the sending player to another level whose name the client sends as a string. handle runs
 * the move as queued server work: it checks the open menu and the name, then looks the level up.
 * It keeps the player's x and z and uses down to search from a starting height to the first spot
 * where a landing test fails.
 */
package pelvitix.network;

import pelvitix.gui.dimensions.ContainerSelectDimension;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class TeleportToDimensionPacket {

    private final String dimension;

    public TeleportToDimensionPacket(String dim) {
        this.dimension = dim;
    }

    public static void encode(TeleportToDimensionPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130070_(msg.dimension);
    }

    public static TeleportToDimensionPacket decode(FriendlyByteBuf buffer) {
        return new TeleportToDimensionPacket(buffer.m_130277_());
    }

    public static void handle(TeleportToDimensionPacket msg, Supplier<NetworkEvent.Context> supplier) {
        // Find a landing position in the target dimension and teleport
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = supplier.get().getSender();
            // Only from the travel menu, and only to the levels its buttons offer.
            if (!(spe.f_36096_ instanceof ContainerSelectDimension) || !(msg.dimension.equals("witcherworld:velen") || msg.dimension.equals("minecraft:overworld"))) {
                return;
            }
            ResourceKey<Level> resourcekey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(msg.dimension));
            ServerLevel newLevel = spe.m_9236_().m_7654_().m_129880_(resourcekey);
            // Nothing happens when the player is already in the requested level.
            if (spe.m_9236_().m_46472_() != resourcekey) {
                BlockPos pos = newLevel.m_5452_(Heightmap.Types.WORLD_SURFACE, spe.m_20097_());
                pos = down(new BlockPos(pos.m_123341_(), newLevel.m_141928_(), pos.m_123343_()),
                        newLevel.m_141937_(),
                        p -> newLevel.m_8055_(p.m_7495_()).m_60795_());
                // Place a block to stand on if the player would land on a liquid.
                if (newLevel.m_8055_(pos.m_7495_()).m_60734_() instanceof LiquidBlock) {
                    newLevel.m_7731_(pos.m_7495_(), net.minecraft.world.level.block.Blocks.f_50652_.m_49966_(), 2);
                }
                // The player is centred on the block and set one above pos, facing yaw 0 and pitch
                // 0; pos (10, 64, -3) becomes (10.5, 65, -2.5).
                spe.m_8999_(spe.m_9236_().m_7654_().m_129880_(resourcekey),
                        pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5,
                        0f, 0f
                );
            }
        });
        // The packet is marked handled straight after queueing; the lambda above runs later, on
        // the server's main thread, through Forge's enqueueWork.
        supplier.get().setPacketHandled(true);
    }
    /**
     * Returns pos unchanged when condition fails there; otherwise it steps down a block at a time
     * to the first failing position, stopping at minY. Example: condition true at y 70, 69 and 68
     * and false at 67 gives 67; with minY 68 the result is 68.
     */
    public static BlockPos down(BlockPos pos, int minY, Predicate<BlockPos> condition)
    {
        if (!condition.test(pos))
        {
            return pos;
        }
        BlockPos blockPos = pos.m_7495_();
        while (blockPos.m_123342_() > minY && condition.test(blockPos))
        {
            blockPos = blockPos.m_7495_();
        }
        return blockPos;
    }
}

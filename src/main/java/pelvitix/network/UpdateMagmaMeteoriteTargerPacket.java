/*
 * Tells the receiving client which block position a magma meteorite should target, identifying the
 * entity by its int id. The handler runs on the main thread, looks the id up in the proxy's world,
 * and sets the target only when the entity found is a MagmaMeteoriteEntity.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdateMagmaMeteoriteTargerPacket {
    private final int id;
    private final BlockPos blockPos;

    public UpdateMagmaMeteoriteTargerPacket(int id, BlockPos pos) {
        this.id=id;
        this.blockPos=pos;
    }

    /**
     * The id is read before the position, in the same order encode writes them.
     */
    public static UpdateMagmaMeteoriteTargerPacket decode(FriendlyByteBuf buffer) {
        return new UpdateMagmaMeteoriteTargerPacket(buffer.readInt(), buffer.m_130135_());
    }

    public static void encode(UpdateMagmaMeteoriteTargerPacket message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.id);
        buffer.m_130064_(message.blockPos);
    }

    public static void handle(UpdateMagmaMeteoriteTargerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                // The lookup uses the proxy's world, not the world from the Optional; a null
                // result or an entity of another type fails the instanceof check and is ignored.
                Entity entity = WitcherWorld.getProxy().getWorld().m_6815_(message.id);
                if(entity instanceof MagmaMeteoriteEntity){
                    ((MagmaMeteoriteEntity)entity).setTargetPosition(message.blockPos);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }



}

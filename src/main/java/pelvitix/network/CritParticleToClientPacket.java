/*
 * Sends an entity id, written as one int, to the receiving side. There, handle looks that id up in
 * the client level with m_6815_ and passes the entity and ParticleTypes.f_123797_ to a call on
 * Minecraft.m_91087_().f_91061_. The lookup runs on the main thread. playerChanged is a static
 * helper that rebuilds item stacks from a tag, and it matches
 * InventoryToClientPacket.playerChanged line for line.
 */
package pelvitix.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class CritParticleToClientPacket {
    /**
     * The id is resolved against the receiving client's level, so it must be the id that level
     * knows the entity by.
     */
    private final int mobId;


    public CritParticleToClientPacket(int mobId) {
        this.mobId = mobId;
    }

    public static void encode(CritParticleToClientPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.mobId);
    }

    public static CritParticleToClientPacket decode(FriendlyByteBuf buf) {
        return new CritParticleToClientPacket(buf.readInt());
    }


    public static void handle(CritParticleToClientPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Make sure it's only executed on the physical client
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {

                Minecraft.m_91087_().f_91061_.m_107329_(world.m_6815_(pkt.mobId),ParticleTypes.f_123797_);
            });
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Builds one stack per entry of the "Items" list, in list order. Each entry supplies a
     * registry name under "item", a count under "count" and a compound under "tag". For example,
     * an entry with item "minecraft:apple" and count 3 gives a stack of three apples.
     */
    public static List<ItemStack> playerChanged(CompoundTag tag){
        // Element type 10 selects compound entries, which is why each index is read as a
        // CompoundTag below.
        ListTag itms = tag.m_128437_("Items", 10);
        List<ItemStack> temp = new ArrayList<>();
        for (int i = 0; i < itms.size(); i++) {
            CompoundTag s = itms.m_128728_(i);
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(s.m_128461_("item"))));
            stack.m_41764_(s.m_128451_("count"));
            stack.m_41751_((CompoundTag) s.m_128423_("tag"));
            temp.add(stack);
        }
        return temp;
    }
}

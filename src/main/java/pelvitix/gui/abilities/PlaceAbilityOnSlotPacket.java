/*
 * A client-to-server message that puts an owned ability into a numbered slot, or clears that slot.
 * Encode and decode move the name, slot, level and max level in the same order. The handler runs
 * on the server thread. It finds the ability among the sender's roots and builds a new instance
 * from the registry at the owned level.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class PlaceAbilityOnSlotPacket {

    private final String id;
    private final int slotId;
    private final int lvl;
    private final int maxLvl;

    public PlaceAbilityOnSlotPacket(String id, int slot, int level, int maxLvl){
        this.id = id;
        this.slotId = slot;
        this.lvl = level;
        this.maxLvl = maxLvl;
    }

    /**
     * The write order must match the read order in decode: string, then three ints.
     */
    public static void encode(PlaceAbilityOnSlotPacket msg, FriendlyByteBuf buffer){
        buffer.m_130070_(msg.id);
        buffer.writeInt(msg.slotId);
        buffer.writeInt(msg.lvl);
        buffer.writeInt(msg.maxLvl);
    }

    public static PlaceAbilityOnSlotPacket decode(FriendlyByteBuf buffer){
        return new PlaceAbilityOnSlotPacket(buffer.m_130277_(), buffer.readInt(), buffer.readInt(), buffer.readInt());
    }

    public static void handle(PlaceAbilityOnSlotPacket msg, Supplier<NetworkEvent.Context> supplier){
        // The lookup runs later on the main server thread; the packet is marked handled right
        // away.
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

            // server side
            ServerPlayer spe = supplier.get().getSender();

            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(spe).orElse((IPlayerAbilities) null);
            if (abs == null){return;}

            // The name "empty" clears the slot instead of placing an ability.
            if (!msg.id.equals("empty")) {
                Ability owned = null;
                for (Ability a : abs.getRoots()) {
                    if (a.type.getName().equals(msg.id)) {owned = a;}
                }
                // Abilities the player does not own are ignored, and the level placed comes from
                // the server's owned copy, not from the message.
                if (owned == null){return;}
                final int ownedLevel = owned.level;

                BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(ab -> {

                if (msg.id.equals(ab.getName())) {
                    // Each registry entry with a matching name is created at its max level and
                    // then set to the owned level.
                    abs.activeAbility(ab.createAbility(spe,ab.getMaxLevel()).setLevel(ownedLevel),msg.slotId);}
                });
            }
            else {
                abs.deactiveAbility(AbilityType.EMPTY.createAbility(null,0),msg.slotId);
            }

        });
        supplier.get().setPacketHandled(true);
    }
}

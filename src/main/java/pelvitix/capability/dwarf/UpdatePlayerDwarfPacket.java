/*
 * Carries a snapshot of the two charge counts from server to client and writes them into the
 * client player's PlayerDwarf. encode and decode use the same order, diamond then iron, so
 * changing one means changing the other.
 */
package pelvitix.capability.dwarf;

import pelvitix.WitcherWorld;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerDwarfPacket {
	private int diamond_pickaxe;
	private int iron_pickaxe;
	
	/**
	 * Copies the values when the packet is built, so later changes to the dwarf do not alter a
	 * packet that already exists.
	 */
	public UpdatePlayerDwarfPacket(IPlayerDwarf dwarf) {
		diamond_pickaxe = dwarf.getDiamondPickaxe();
		iron_pickaxe = dwarf.getIronPickaxe();
	}

	public UpdatePlayerDwarfPacket(int diamond_pickaxe, int iron_pickaxe) {
		this.diamond_pickaxe = diamond_pickaxe;
		this.iron_pickaxe = iron_pickaxe;
	}

	public static UpdatePlayerDwarfPacket decode(FriendlyByteBuf buffer) {
		return new UpdatePlayerDwarfPacket(buffer.readInt(), buffer.readInt());
	}

	public static void encode(UpdatePlayerDwarfPacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.diamond_pickaxe);
		buffer.writeInt(message.iron_pickaxe);
	}

	public static void handle(UpdatePlayerDwarfPacket message, Supplier<NetworkEvent.Context> ctx) {
		// The update runs later through enqueueWork and only when a client world is present. The
		// cast to PlayerDwarf relies on attachCapabilities creating that class, and the setters
		// clamp incoming values to the client's maxima.
		ctx.get().enqueueWork(() -> {
			Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());

			optionalLevel.ifPresent(world -> {
				Player clientPlayer = WitcherWorld.getProxy().getPlayer();
				PlayerDwarfCapability.getDwarf(clientPlayer).ifPresent(dwarf -> {
					((PlayerDwarf) dwarf).setDiamondPickaxe(message.diamond_pickaxe);
					((PlayerDwarf) dwarf).setIronPickaxe(message.iron_pickaxe);
				});
			});
		});

		ctx.get().setPacketHandled(true);
	}
}

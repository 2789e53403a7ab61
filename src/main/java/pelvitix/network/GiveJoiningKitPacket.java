/*
 * Handles a request with no payload from a client and gives the sending server player a starting
 * kit chosen by their class. It runs on the server thread and reads the class from the player's
 * class capability. It then checks and sets a flag in the persisted sub-tag of the player's
 * persistent data. Items go through ItemHandlerHelper.giveItemToPlayer, which puts them in the
 * inventory and drops at the player whatever does not fit.
 */
package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModItems;
import pelvitix.init.ModSwords;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class GiveJoiningKitPacket {
    public static GiveJoiningKitPacket decode(FriendlyByteBuf buffer) {
        return new GiveJoiningKitPacket();
    }

    /**
     * With no fields there is nothing to write, and decode builds an empty instance.
     */
    public static void encode(GiveJoiningKitPacket message, FriendlyByteBuf buffer) {}

    public static void handle(GiveJoiningKitPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(()->{
            // This only checks the direction when assertions are enabled, so the code below
            // assumes a server-bound packet.
            assert (ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            // On a server-bound packet, the sender is the player who sent the request and is the
            // one who gets the kit.
            ServerPlayer spe = ctx.get().getSender();
            // If the player has no class capability, nothing is given and the flag stays unset.
            PlayerClassCapability.getPlayerClass(spe).ifPresent(cl -> {
            	// The kit is recorded beside the first-join flag, in the persisted sub-tag, so it is
            	// given once.
            	CompoundTag persisted = spe.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
            	// A NONE class returns before the flag is written, so the player can still ask
            	// again after choosing a class. A player with the flag already set gets nothing.
            	if(cl.getclass() == IPlayerClass.Classes.NONE || persisted.m_128471_("joiningKitGiven")) return;
            	// The flag is set before any item is given, so a second request handled later on
            	// this thread sees it and returns.
            	persisted.m_128379_("joiningKitGiven", true);
            	// Putting the sub-tag back under the same key keeps the flag in the persistent
            	// data, whether or not the tag read above was already attached there.
            	spe.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
            	
            	// A class matched by none of these branches still has its flag set and receives no
            	// items.
            	if(cl.getclass() == IPlayerClass.Classes.WITCHER) {
            		// The witcher kit is nine stacks: two mod swords, five single vanilla items,
            		// and sixteen each of a vanilla item and trail rations.
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModSwords.RUSTYSILVERSWORD.get()));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModSwords.RUSTYSTEELSWORD.get()));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42407_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42408_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42462_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42463_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42717_));
            		// The count argument makes one stack of sixteen instead of a single item.
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42412_, 16));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModItems.TRAILRATIONS.get(), 16));
            		
            	} else if(cl.getclass() == IPlayerClass.Classes.ELDER_BLOOD) {
            		// The elder blood kit is eight stacks: six single vanilla items, and sixteen
            		// each of a vanilla item and trail rations.
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42383_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42407_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42408_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42462_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42463_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42411_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42412_, 16));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModItems.TRAILRATIONS.get(), 16));
            		
            	} else if(cl.getclass() == IPlayerClass.Classes.DWARF) {
            		// The dwarf kit is seven stacks: two mod weapons, four single vanilla items
            		// and sixteen trail rations.
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModSwords.RUSTY_HAMMER.get()));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModSwords.RUSTY_BATTLE_AXE.get()));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42407_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42408_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42462_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42463_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModItems.TRAILRATIONS.get(), 16));
            	} else if(cl.getclass() == IPlayerClass.Classes.SORCERER) {
            		// The sorcerer kit is six stacks: one mod dagger, four single vanilla items
            		// and sixteen trail rations.
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModSwords.RUSTY_DAGGER.get()));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42407_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42408_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42462_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(Items.f_42463_));
            		ItemHandlerHelper.giveItemToPlayer(spe, new ItemStack(ModItems.TRAILRATIONS.get(), 16));
            	}
            	
            });     
        });
        ctx.get().setPacketHandled(true);
    }
}

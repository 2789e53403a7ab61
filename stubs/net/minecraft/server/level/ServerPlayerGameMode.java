// Stand-in for Minecraft's ServerPlayerGameMode: only what the host's client actions reach; not the real class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

/** What a player does to blocks on the server, with Forge's events: a right click on a block, breaking a block. */
public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    // useItemOn: Forge's RightClickBlock first (canceling ends the click); then the block's own use, unless the player
    // sneaks with something in hand; if the block did nothing, the held item's use on the block (not while on cooldown;
    // a creative player's stack keeps its count). The event's useBlock / useItem force (ALLOW) or stop (DENY) either.
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // Spectators, Forge's onItemUseFirst and doesSneakBypassUse are not handled here, unlike
        // the game's useItemOn.
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (event.getUseBlock() == Event.Result.ALLOW || event.getUseBlock() != Event.Result.DENY && !(player.m_6047_() && holding)) {
            BlockState state = level.m_8055_(pos);
            InteractionResult used = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (used.m_19077_()) return used;
        }
        if (event.getUseItem() == Event.Result.ALLOW || !stack.m_41619_() && event.getUseItem() != Event.Result.DENY && !player.m_36335_().m_41519_(stack.m_41720_())) {
            int count = stack.m_41613_();
            InteractionResult used = stack.m_41661_(new UseOnContext(player, hand, hit));
            if (player.m_7500_()) stack.m_41764_(count);
            return used;
        }
        return InteractionResult.PASS;
    }

    // useItem: the held item's use (not while on cooldown); what it gives back takes its place in the hand
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        return useItem(player, level, stack, hand);
    }

    /** The use of a held item by a player of either side (the client's player predicts it the same way). */
    public static InteractionResult useItem(Player player, Level level, ItemStack stack, InteractionHand hand) {
        // No RightClickItem event is posted and a creative stack's count is not restored, unlike
        // the game's useItem.
        if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    // destroyBlock: Forge's BreakEvent first (canceling keeps the block); the block gives way, and unless the player is
    // creative, what it drops with the held tool comes out when that tool is the right one for it
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        BlockEntity blockEntity = level.m_7702_(pos);
        Block block = state.m_60734_();
        boolean harvest = !player.m_7500_() && player.m_36298_(state);
        ItemStack tool = player.m_21205_().m_41777_();
        boolean removed = block.onDestroyedByPlayer(state, level, pos, player, harvest, level.m_6425_(pos));
        if (removed) block.m_6786_(level, pos, state);
        if (removed && harvest) block.m_6240_(level, player, pos, state, blockEntity, tool);
        return true;
    }
}

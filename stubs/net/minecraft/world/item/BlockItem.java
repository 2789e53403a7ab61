// Stand-in for Minecraft's BlockItem: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    // getPlacementState: the block's state for the context, if it can stand there
    protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        // Unlike Minecraft, this skips the check that no entity stands in the spot.
        return state != null && state.m_60710_(context.m_43725_(), context.m_8083_()) ? state : null;
    }

    // places the block's placement state where the context points, tells the placed block who placed it, using up one item
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockState state = m_5965_(context);
        if (state == null || !m_7429_(context, state)) return InteractionResult.FAIL;
        Player player = context.m_43723_();
        BlockState placed = context.m_43725_().m_8055_(context.m_8083_());
        if (placed.m_60713_(block)) block.m_6402_(context.m_43725_(), context.m_8083_(), placed, player, context.m_43722_());
        if (player == null || !player.m_7500_()) context.m_43722_().m_41774_(1);
        // No placing sound here, unlike Minecraft.
        return InteractionResult.SUCCESS;
    }

    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }
}

// Stand-in for Minecraft's StandingAndWallBlockItem: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block f_43246_;

    /**
     * Attachment direction is ignored here; the clicked face alone picks the form.
     */
    public StandingAndWallBlockItem(Block standing, Block wall, Properties properties, Direction attachment) {
        super(standing, properties);
        this.f_43246_ = wall;
    }

    // getPlacementState: the wall form against a block's side, else the standing form
    @Override
    protected net.minecraft.world.level.block.state.BlockState m_5965_(net.minecraft.world.item.context.BlockPlaceContext context) {
        Direction face = context.m_43719_();
        if (face != Direction.UP && face != Direction.DOWN) {
            net.minecraft.world.level.block.state.BlockState wall = f_43246_.m_5573_(context);
            if (wall != null && wall.m_60710_(context.m_43725_(), context.m_8083_())) return wall;
        }
        return super.m_5965_(context);
    }
}

package pelvitix.blocks.tile;

import pelvitix.init.ModBlocks;
import pelvitix.init.ModTileEntity;

import mod.azure.azurelib.animatable.GeoBlockEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.SingletonAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for the deer post, with no animation controllers.
 */
public class DeerPostBlockEntity extends BlockEntity implements GeoBlockEntity  {
    private final AnimatableInstanceCache manager = new SingletonAnimatableInstanceCache(this);

    public DeerPostBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModTileEntity.DEER_POST.get(), pos, blockState);

    }

    /**
     * When the state can no longer survive at this position, the post's upper part above and then
     * this block are both destroyed with drops, so the two-block structure never stays half standing.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, DeerPostBlockEntity entity){
        if (!state.m_60710_(level, pos)) {
            if (level.m_8055_(pos.m_7494_()).m_60713_(ModBlocks.DEER_POST_COMPONENT.get())) {
                level.m_46961_(pos.m_7494_(), true);
            }
            level.m_46961_(pos, true);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.manager;
    }
}

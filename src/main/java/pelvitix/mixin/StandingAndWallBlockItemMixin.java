package pelvitix.mixin;

import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor that exposes getPlacementState so other code can get a placement state from a
 * BlockPlaceContext.
 */
@Mixin(value = StandingAndWallBlockItem.class)
public interface StandingAndWallBlockItemMixin {
   @Invoker("getPlacementState")
   BlockState getPlacementStateInvoker(BlockPlaceContext context);
}

/*
 * A block backed by a TileBountyBoard. When m_213898_ is called, it may ask that entity to add a
 * contract. When a ServerPlayer uses it, it syncs the entity and opens its menu. It is drawn with
 * the plain block model.
 */
package pelvitix.blocks;

import pelvitix.events.PlayerEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class BountyBoardBlock extends BaseEntityBlock{
	
	public BountyBoardBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	public boolean m_6724_(BlockState state) {
		return true;
	}
	
	
	@Override
	public void m_213898_(BlockState state, ServerLevel worldIn, BlockPos pos, RandomSource random) {
		
		// A contract is added only when PlayerEvents.probably(15) returns true and a block entity
		// exists at pos. The super call runs in either case.
		if (PlayerEvents.probably(15)) {
			TileBountyBoard tile = (TileBountyBoard) worldIn.m_7702_(pos);
			if (tile != null)
				tile.addContract();
		}
		super.m_213898_(state, worldIn, pos, random);
	}
	
	
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// When world.f_46443_ is set, the method reports SUCCESS and does nothing else, so the
		// menu path below runs only when that flag is clear.
		if (world.f_46443_) {
			return InteractionResult.SUCCESS;
		} else {
			MenuProvider namedContainerProvider = this.m_7246_(state, world, pos);
			if (namedContainerProvider != null) {
				// A player that is not a ServerPlayer gets FAIL, because the open call below needs
				// a ServerPlayer.
				if (!(player instanceof ServerPlayer)) {
					return InteractionResult.FAIL;
				} else {
					TileBountyBoard tile = (TileBountyBoard) world.m_7702_(pos);
					// The tile is synced before the screen opens. The lambda then writes the block
					// position into the open request's buffer through m_130064_.
					tile.sync();
					ServerPlayer serverPlayerEntity = (ServerPlayer) player;
					NetworkHooks.openScreen(serverPlayerEntity, namedContainerProvider, (packetBuffer) -> {
						packetBuffer.m_130064_(pos);
					});
				}
			}
			
		return InteractionResult.SUCCESS;
	}}

	
	
		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new TileBountyBoard(pos, state);
		}
	
		@SuppressWarnings("deprecation")
		public RenderShape m_7514_(BlockState state) {
			return RenderShape.MODEL;
		}
}

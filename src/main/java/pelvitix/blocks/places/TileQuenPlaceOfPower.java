/*
 * Block entity for the Quen place of power. A right-click on the block reaches use, which grants
 * QUEN_INTENSIFY to players whose class capability is WITCHER. The block's ticker calls the static
 * tick every game tick to clear the position above the block.
 */
package pelvitix.blocks.places;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileQuenPlaceOfPower extends BlockEntity {
    public TileQuenPlaceOfPower(BlockPos pPos, BlockState pBlockState) {
        super(ModTileEntity.QUEN_PLACE_OF_POWER.get(), pPos, pBlockState);
    }

    public void use(Player pl) {
        // A missing capability gives null, so the player receives nothing.
        IPlayerClass cap = PlayerClassCapability.getPlayerClass(pl).orElse(null);

        if (cap != null) {
            if (cap.getclass() == IPlayerClass.Classes.WITCHER) {
                // The effect lasts 30000 ticks (1500 × 20), or 25 minutes at 20 ticks per second.
                // It is at level I (amplifier 0), with particles off and the icon on.
                pl.m_7292_(new MobEffectInstance(ModMobEffect.QUEN_INTENSIFY.get(), 1500*20, 0, false, false, true));
            }
        }
    }


    // Keeps the space above the place of power clear
    public static void tick(Level world, BlockPos pos, BlockState state, TileQuenPlaceOfPower place) {
        // A liquid above is replaced directly, because the destroy call in the else branch would
        // leave the fluid in place.
        if (world.m_8055_(pos.m_7494_()).m_60734_() instanceof LiquidBlock) {
            world.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
        }

        else {
            // Any other block is broken with drops; if the position is air, nothing happens.
            world.m_46961_(pos.m_7494_(), true);
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Nothing is added to the tag, since the entity keeps no state of its own.
        super.m_183515_(pTag);

    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        // Only the base data is restored here, the same as the save method writes.
        super.m_142466_(pTag);

    }
}

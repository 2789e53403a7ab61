/*
 * Block with MasterCauldronBlock's behaviour, except that using it opens the upgrade menu in its
 * "anvil" mode. The server builds the ContainerUpgrade and sends the same mode string in the open
 * packet, so the client's copy of the menu is set up in the same mode.
 */
package pelvitix.blocks;

import pelvitix.gui.upgrade.ContainerUpgrade;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The armourer's anvil: a MasterCauldronBlock in all but its menu, which opens ContainerUpgrade in
 * its "anvil" mode rather than "cauldron".
 */
public class MasterAnvilBlock extends MasterCauldronBlock {

    public MasterAnvilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * SUCCESS is returned on both sides; only the server actually opens the screen.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand,
                                 BlockHitResult pHit) {
        openGui(pLevel, pPlayer);
        return InteractionResult.SUCCESS;
    }

    public static void openGui(Level world, Player player) {
        // On the client this does nothing, and on the server the player is a ServerPlayer, which
        // makes the cast hold.
        if (!world.f_46443_) {
            NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {

                // Builds the server-side menu for the given window id with a null second argument
                // and the player's inventory.
                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
                    // The key "anvil" must match the string written into the open packet below.
                    return new ContainerUpgrade(id, null, inv, "anvil");
                }

                // The title comes from the "witcherworld.upgrade" translation key.
                @Override
                public Component m_5446_() {
                    return Component.m_237115_("witcherworld.upgrade");
                }

            }, (buf) -> {
                // This string travels with the open packet to the client, where it has to match
                // the server's "anvil" mode.
                buf.m_130070_("anvil");
            });
        }
    }
}

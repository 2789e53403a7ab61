/*
 * Defines a post block: a thin column that faces one of four horizontal directions, owns a
 * PostBlockEntity and, on the server, links posts to players. When the block is used, the server
 * reads the block entity's post_data and the player's IPostsInfo capability. A post with no data
 * is given a new PostData, synced to clients tracking the chunk, added to the player's posts and
 * opened for naming. A post that already has data is added to the player's posts and opens the
 * post menu. Both static helpers open their menus through NetworkHooks and must be given a
 * ServerPlayer, and FACING follows placement, rotation and mirroring.
 */
package pelvitix.blocks;

import pelvitix.blocks.tile.PostBlockEntity;
import pelvitix.capability.tp_posts.IPostsInfo;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.capability.tp_posts.PostsInfoCapability;
import pelvitix.gui.post.ContainerPost;
import pelvitix.gui.post.ContainerPostName;
import pelvitix.network.Networking;
import pelvitix.network.TESyncPacket;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class PostBlock extends BaseEntityBlock {
    /**
     * Box in sixteenths of a block, with x and z from 6 to 10 and y from 0 to 16: a 4-wide,
     * full-height column centred in the cell. Both shape overrides return it, so the outline and
     * collision shapes match.
     */
    public static final VoxelShape SHAPE_BASE = Block.m_49796_(6,0,6,10,16,10);

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public PostBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH; FACING has to be registered in m_7926_ below, or setting
        // it here would throw.
        this.m_49959_((BlockState)((BlockState)(this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)));
    }
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BASE;
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BASE;
    }



    /**
     * The client returns SUCCESS at once and makes no changes. On the server, when m_6047_()
     * holds, only a post that already has post_data reopens its naming menu. Otherwise the
     * player's IPostsInfo is required: an existing post is added to the player's posts and opens
     * the post menu, and a post without data is given data first. Any path that opens no menu,
     * such as a missing capability, a missing block entity, or m_6047_() with no post_data, falls
     * through to the parent result.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else if (!level.f_46443_) {
            if (player.m_6047_()) {
                // The cast relies on m_142194_ having created a PostBlockEntity at this position;
                // any other block entity here would throw ClassCastException.
                PostBlockEntity tile = (PostBlockEntity) level.m_7702_(pos);
                if (tile != null && tile.post_data != null) {
                    tile.m_6596_();
                    openPostNameGui(level, player, pos);
                    return InteractionResult.SUCCESS;
                }
            } else {
                // orElse(null) turns an absent capability into null, which skips the whole branch
                // and leads to the parent result.
                IPostsInfo pinfo = PostsInfoCapability.getInfo(player).orElse(null);
                if (pinfo != null) {
                    PostBlockEntity tile = (PostBlockEntity) level.m_7702_(pos);
                    if (tile != null) {
                        if (tile.post_data != null) {
                            pinfo.addPost(tile.post_data);
                            openPostGui(level, player);
                            return InteractionResult.SUCCESS;
                        } else {
                            // New post data gets a random UUID, the default name "Village ", the
                            // player's dimension key and this position. It is assigned before
                            // m_5995_() is called for the sync packet below.
                            tile.post_data = new PostsInfo.PostData(UUID.randomUUID(), "Village ", player.m_9236_().m_46472_().m_135782_(), pos);
                            tile.m_6596_();
                            // Sends the block entity's m_5995_() tag to every client tracking the
                            // chunk that holds this position.
                            Networking.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> level.m_46745_(pos)), new TESyncPacket(pos, tile.m_5995_()));
                            pinfo.addPost(tile.post_data);
                            // A freshly created post goes to the naming menu rather than the post
                            // list.
                            openPostNameGui(level, player, pos);
                            return InteractionResult.SUCCESS;
                        }
                    }
                }
            }
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    /**
     * Opens the post menu only on the server. No extra data is written to the buffer, and the
     * server-side ContainerPost is given a null Container.
     */
    public static void openPostGui(Level worldIn, Player playerIn) {
        if (!worldIn.f_46443_) {
            NetworkHooks.openScreen((ServerPlayer)playerIn, new MenuProvider() {
                public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                    return new ContainerPost(windowId, (Container)null, playerInventory);
                }

                public Component m_5446_() {
                    return Component.m_237115_("witcherworld.post");
                }
            }, (buffer) -> {
            });
        }

    }

    /**
     * Unlike openPostGui, this method has no client check, so callers must pass a ServerPlayer or
     * the cast throws. The block position is written into the open-screen extra data, which Forge
     * sends to the client with the request.
     */
    public static void openPostNameGui(Level worldIn, Player playerIn, BlockPos pos) {
        NetworkHooks.openScreen((ServerPlayer)playerIn, new MenuProvider() {
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                return new ContainerPostName(windowId, (Container)null, playerInventory, pos);
            }

            public Component m_5446_() {
                return Component.m_237115_("witcherworld.post_name");
            }
        }, (buffer) -> {
            buffer.m_130064_(pos);
        });
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PostBlockEntity(pos, state);
    }

    /**
     * BaseEntityBlock's own render shape is INVISIBLE; returning MODEL makes this block's model
     * draw.
     */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * On placement, FACING is set from the context's m_8125_() direction.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return (BlockState)this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    /**
     * Maps the stored FACING through the rotation; for example, CLOCKWISE_90 turns NORTH into
     * EAST.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
    }

    /**
     * Mirroring is applied as a rotation that the mirror derives from the current FACING.
     */
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
    }

    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(worldIn, pos, state, placer, stack);
    }


    /**
     * Registers FACING on the state definition; without this, every FACING lookup or set on this
     * block's states would fail.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING});
    }
}

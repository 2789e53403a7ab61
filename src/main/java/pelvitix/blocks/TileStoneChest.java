/*
 * Stores an 18-slot chest inventory for a block, saves it together with an isOpen flag, and pairs
 * it with AzureLib animations that play only when triggered. The items live in one list: m_7086_
 * and m_6520_ expose it to the base container class, m_183515_ writes it and m_142466_ rebuilds
 * it. openersCounter tracks viewers through m_5856_, m_5785_ and recheckOpen, and its first hook
 * plays a sound through playSound. The same saved tag is sent as the update tag and inside the
 * data packet, and the client passes the tag it receives to handleUpdateTag.
 */
package pelvitix.blocks;

import pelvitix.gui.StoneChestContainer;
import pelvitix.init.ModContainer;
import pelvitix.init.ModTileEntity;

import mod.azure.azurelib.animatable.GeoBlockEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;
import mod.azure.azurelib.util.RenderUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileStoneChest extends RandomizableContainerBlockEntity implements GeoBlockEntity {

    private final AnimatableInstanceCache manager = AzureLibUtil.createInstanceCache(this);
    /**
     * Sized 18 to match m_6643_; m_142466_ replaces this list with a fresh one of that size on
     * every load.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(18, ItemStack.f_41583_);
    /**
     * Written to and read from the tag under the key isOpen, so it also reaches clients through
     * the update tag.
     */
    public boolean isOpen = false;
    /**
     * Tracks the viewers of this chest; of its hooks only m_142292_ does anything, and it plays a
     * sound from the block's facing side.
     */
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(Level level, BlockPos pos, BlockState state) {
            TileStoneChest.this.playSound(state, SoundEvents.f_271369_);
        }

        protected void m_142289_(Level level, BlockPos pos, BlockState state) {
        }

        protected void m_142148_(Level level, BlockPos pos, BlockState state, int previousCount, int newCount) {
        }

        // A player counts as a viewer only when their open menu is a ChestMenu whose container is
        // this very block entity; any other menu, including one for a different chest, gives
        // false.
        protected boolean m_142718_(Player player) {
            if (player.f_36096_ instanceof ChestMenu) {
                Container container = ((ChestMenu) player.f_36096_).m_39261_();
                return container == TileStoneChest.this;
            } else {
                return false;
            }
        }
    };

    public TileStoneChest(BlockPos pos, BlockState state) {
        super(ModTileEntity.STONE_CHEST.get(), pos, state);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet's tag comes from m_5995_, which is the full saved data, with items and isOpen
        // included.
        return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        super.onDataPacket(connection, packet);
        // Passes the received tag on, so client state is refreshed from the same data the server
        // saved.
        this.handleUpdateTag(packet.m_131708_());
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbt = new CompoundTag();
        m_183515_(nbt);
        return nbt;
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("witcherworld.container.stone_chest");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return new StoneChestContainer(ModContainer.STONE_CHEST.get(), containerId, inventory, this, 2);
    }

    public void m_5856_(Player player) {
        // Opening is not counted when the f_58859_ flag is set or the player's m_5833_ check is
        // true; m_5785_ uses the same guard, so start and stop counts stay paired.
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    public void m_5785_(Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public void recheckOpen() {
        if (!this.f_58859_) {
            // Lets the counter check its viewers again, using m_142718_ above, against the current
            // level, position and state.
            this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Slot contents are written only when m_59634_ returns false; when it returns true the
        // items are left out of the tag, while isOpen is written either way.
        if (!this.m_59634_(compound)) {
            ContainerHelper.m_18973_(compound, this.items);
        }
        compound.m_128379_("isOpen", isOpen);

    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Starting from 18 empty stacks means slots missing from the tag load as empty instead of
        // keeping stale items, and all slots stay empty when m_59631_ handles the tag instead.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(nbt)) {
            ContainerHelper.m_18980_(nbt, this.items);
        }
        this.isOpen = nbt.m_128471_("isOpen");
    }

    @Override
    public int m_6643_() {
        return 18;
    }

    void playSound(BlockState blockState, SoundEvent soundEvent) {
        // Places the sound half a block from the centre toward the facing direction: at position
        // (10, 64, -3), facing along (0, 0, 1), it plays at (10.5, 64.5, -2.0).
        Vec3i vec3i = blockState.m_61143_(StoneChest.FACING).m_122436_();
        double d0 = (double) this.f_58858_.m_123341_() + 0.5D + (double) vec3i.m_123341_() / 2.0D;
        double d1 = (double) this.f_58858_.m_123342_() + 0.5D + (double) vec3i.m_123342_() / 2.0D;
        double d2 = (double) this.f_58858_.m_123343_() + 0.5D + (double) vec3i.m_123343_() / 2.0D;
        // A null player means no listener is left out; volume is 0.5 and pitch is 0.9 plus up to
        // 0.1 of random spread.
        this.f_58857_.m_6263_((Player) null, d0, d1, d2, soundEvent, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler always returns STOP, so this controller plays only the two animations
        // started by name through triggerAnim.
        controllers.add(new AnimationController<>(this, "baseAnim", event -> PlayState.STOP)
                .triggerableAnim("open", RawAnimation.begin().thenPlay("open"))
                .triggerableAnim("try_open", RawAnimation.begin().thenPlay("try_open")));
    }

    /**
     * True starts the open animation and false starts try_open, both on the baseAnim controller.
     */
    public void triggerAnimation(boolean open) {
        if (open) {
            this.triggerAnim("baseAnim", "open");
        } else {
            this.triggerAnim("baseAnim", "try_open");
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.manager;
    }

    @Override
    public double getTick(Object o) {
        return RenderUtils.getCurrentTick();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Returns the same packet as getUpdatePacket, so it carries the full saved tag.
        return getUpdatePacket();
    }
}

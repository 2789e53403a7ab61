// Stand-in for Minecraft's AbstractContainerMenu: only what witcherworld calls; not the real class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

// A menu: its slots, the stack carried by the mouse, and the click rules that move items between them.
public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    private int quickcraftType = -1;
    private int quickcraftStatus;
    private final Set<Slot> quickcraftSlots = new HashSet<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    // getType: the client makes its copy of the menu from it
    public MenuType<?> m_6772_() {
        // Gives null for a menu made without a type, as InventoryMenu's is; Minecraft's getType
        // throws UnsupportedOperationException then.
        return menuType;
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public boolean m_6366_(Player player, int buttonId) {
        return false;
    }

    public boolean m_5622_(Slot slot) {
        return true;
    }

    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    // broadcastChanges: the server's open menu sends each slot that differs, and the carried stack, to the client's menu with its id
    public void m_38946_() {
        // Copies each differing slot and the carried stack straight into the local player's open
        // menu with the same id. Minecraft instead sends slot, carried and data-slot changes
        // through the menu's synchronizer.
        ServerPlayer server = NetworkHooks.getClientPlayer();
        Player local = server == null || server.f_36096_ != this ? null : Minecraft.m_91087_().f_91074_;
        AbstractContainerMenu client = local == null ? null : local.f_36096_;
        if (client == null || client == this || client.f_38840_ != f_38840_) return;
        for (int i = 0; i < Math.min(f_38839_.size(), client.f_38839_.size()); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            if (!stack.equals(client.f_38839_.get(i).m_7993_(), false)) client.f_38839_.get(i).m_5852_(stack.m_41777_());
        }
        if (!carried.equals(client.carried, false)) client.carried = carried.m_41777_();
    }

    // closing: the carried stack goes back to the player
    public void m_6877_(Player player) {
        // Runs for any player and always puts the stack back in the inventory. Minecraft does this
        // only for a server player, and drops the stack instead when that player is dead or
        // disconnected.
        if (!carried.m_41619_()) {
            player.m_150109_().m_150079_(carried);
            carried = ItemStack.f_41583_;
        }
    }

    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Calls doClick directly. Minecraft's clicked wraps it and rethrows any exception as a
        // crash report.
        doClick(slotId, button, clickType, player);
    }

    private void doClick(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_CRAFT) {
            quickCraft(slotId, button, player);
        } else if (quickcraftStatus != 0) {
            resetQuickCraft();
        } else if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (button == 0 || button == 1)) {
            ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
            if (slotId == -999) {
                if (!carried.m_41619_()) {
                    if (action == ClickAction.PRIMARY) {
                        player.m_36176_(carried, true);
                        carried = ItemStack.f_41583_;
                    } else {
                        player.m_36176_(carried.m_41620_(1), true);
                    }
                }
            } else if (slotId >= 0 && clickType == ClickType.QUICK_MOVE) {
                Slot slot = f_38839_.get(slotId);
                if (!slot.m_8010_(player)) return;
                ItemStack moved = m_7648_(player, slotId);
                while (moved != null && !moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) {
                    moved = m_7648_(player, slotId);
                }
            } else if (slotId >= 0) {
                pickup(f_38839_.get(slotId), action, player);
            }
        } else if (clickType == ClickType.SWAP && slotId >= 0) {
            // Takes any button as the inventory index. Minecraft swaps only for buttons 0 to 8
            // (hotbar) and 40 (offhand).
            swap(f_38839_.get(slotId), button, player);
        } else if (clickType == ClickType.CLONE && slotId >= 0 && player.m_7500_() && carried.m_41619_()) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_6657_()) carried = slot.m_7993_().m_255036_(slot.m_7993_().m_41741_());
        } else if (clickType == ClickType.THROW && slotId >= 0 && carried.m_41619_()) {
            Slot slot = f_38839_.get(slotId);
            int n = button == 0 ? 1 : slot.m_7993_().m_41613_();
            ItemStack taken = slot.m_150647_(n, Integer.MAX_VALUE, player);
            if (!taken.m_41619_()) player.m_36176_(taken, true);
        } else if (clickType == ClickType.PICKUP_ALL && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (!carried.m_41619_() && (!slot.m_6657_() || !slot.m_8010_(player))) gatherAll(button, player);
        }
    }

    // left/right click on a slot with or without a carried stack
    private void pickup(Slot slot, ClickAction action, Player player) {
        ItemStack inSlot = slot.m_7993_();
        ItemStack held = carried;
        // Passes null as the carried-stack access to overrideOtherStackedOnMe. Minecraft passes an
        // access through which the item can replace the carried stack.
        if (held.m_150926_(slot, action, player) || inSlot.m_150932_(held, slot, action, player, null)) {
            return; // an item handled the click itself
        }
        if (inSlot.m_41619_()) {
            if (!held.m_41619_()) {
                int n = action == ClickAction.PRIMARY ? held.m_41613_() : 1;
                carried = slot.m_150656_(held, n);
            }
        } else if (slot.m_8010_(player)) {
            if (held.m_41619_()) {
                int n = action == ClickAction.PRIMARY ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                slot.m_150641_(n, Integer.MAX_VALUE, player).ifPresent(taken -> {
                    carried = taken;
                    slot.m_142406_(player, taken);
                });
            } else if (slot.m_5857_(held)) {
                if (ItemStack.m_150942_(inSlot, held)) {
                    int n = action == ClickAction.PRIMARY ? held.m_41613_() : 1;
                    carried = slot.m_150656_(held, n);
                } else if (held.m_41613_() <= slot.m_5866_(held)) {
                    carried = inSlot;
                    slot.m_269060_(held);
                }
            } else if (ItemStack.m_150942_(inSlot, held)) {
                slot.m_150641_(inSlot.m_41613_(), held.m_41741_() - held.m_41613_(), player).ifPresent(taken -> {
                    held.m_41769_(taken.m_41613_());
                    slot.m_142406_(player, taken);
                });
            }
        }
        slot.m_6654_();
    }

    // number keys: exchange the slot with a hotbar slot
    private void swap(Slot slot, int hotbar, Player player) {
        Inventory inventory = player.m_150109_();
        ItemStack hot = inventory.m_8020_(hotbar);
        ItemStack inSlot = slot.m_7993_();
        if (hot.m_41619_() && inSlot.m_41619_()) return;
        if (hot.m_41619_()) {
            if (slot.m_8010_(player)) {
                inventory.m_6836_(hotbar, inSlot);
                slot.m_269060_(ItemStack.f_41583_);
                slot.m_142406_(player, inSlot);
            }
        } else if (inSlot.m_41619_()) {
            if (slot.m_5857_(hot)) {
                int max = slot.m_5866_(hot);
                if (hot.m_41613_() > max) {
                    slot.m_269060_(hot.m_41620_(max));
                } else {
                    inventory.m_6836_(hotbar, ItemStack.f_41583_);
                    slot.m_269060_(hot);
                }
            }
        } else if (slot.m_8010_(player) && slot.m_5857_(hot)) {
            int max = slot.m_5866_(hot);
            if (hot.m_41613_() > max) {
                slot.m_269060_(hot.m_41620_(max));
                slot.m_142406_(player, inSlot);
                if (!inventory.m_36054_(inSlot)) player.m_36176_(inSlot, true);
            } else {
                inventory.m_6836_(hotbar, inSlot);
                slot.m_269060_(hot);
                slot.m_142406_(player, inSlot);
            }
        }
    }

    // double click: pull matching stacks into the carried one (partial stacks first)
    private void gatherAll(int button, Player player) {
        int start = button == 0 ? 0 : f_38839_.size() - 1;
        int step = button == 0 ? 1 : -1;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = start; i >= 0 && i < f_38839_.size() && carried.m_41613_() < carried.m_41741_(); i += step) {
                Slot other = f_38839_.get(i);
                if (other.m_6657_() && m_38899_(other, carried, true) && other.m_8010_(player) && m_5882_(carried, other)) {
                    ItemStack stack = other.m_7993_();
                    if (pass != 0 || stack.m_41613_() != stack.m_41741_()) {
                        ItemStack taken = other.m_150647_(stack.m_41613_(), carried.m_41741_() - carried.m_41613_(), player);
                        carried.m_41769_(taken.m_41613_());
                    }
                }
            }
        }
    }

    // dragging the carried stack over slots: start (0), add slots (1), spread (2)
    private void quickCraft(int slotId, int button, Player player) {
        int previous = quickcraftStatus;
        quickcraftStatus = m_38947_(button);
        if ((previous != 1 || quickcraftStatus != 2) && previous != quickcraftStatus || carried.m_41619_()) {
            resetQuickCraft();
        } else if (quickcraftStatus == 0) {
            quickcraftType = m_38959_(button);
            if (m_38862_(quickcraftType, player)) {
                quickcraftStatus = 1;
                quickcraftSlots.clear();
            } else {
                resetQuickCraft();
            }
        } else if (quickcraftStatus == 1) {
            Slot slot = slotId >= 0 && slotId < f_38839_.size() ? f_38839_.get(slotId) : null;
            if (slot != null && m_38899_(slot, carried, true) && slot.m_5857_(carried)
                    && (quickcraftType == 2 || carried.m_41613_() > quickcraftSlots.size()) && m_5622_(slot)) {
                quickcraftSlots.add(slot);
            }
        } else if (quickcraftStatus == 2) {
            if (quickcraftSlots.size() == 1) {
                int index = quickcraftSlots.iterator().next().f_40219_;
                int type = quickcraftType;
                resetQuickCraft();
                doClick(index, type, ClickType.PICKUP, player);
                return;
            }
            if (!quickcraftSlots.isEmpty()) {
                ItemStack source = carried.m_41777_();
                int remaining = carried.m_41613_();
                for (Slot slot : quickcraftSlots) {
                    if (m_38899_(slot, carried, true) && slot.m_5857_(carried)
                            && (quickcraftType == 2 || carried.m_41613_() >= quickcraftSlots.size()) && m_5622_(slot)) {
                        int already = slot.m_6657_() ? slot.m_7993_().m_41613_() : 0;
                        int max = Math.min(source.m_41741_(), slot.m_5866_(source));
                        int n = Math.min(m_278794_(quickcraftSlots, quickcraftType, source) + already, max);
                        remaining -= n - already;
                        slot.m_269060_(source.m_255036_(n));
                    }
                }
                source.m_41764_(remaining);
                carried = source;
            }
            resetQuickCraft();
        } else {
            resetQuickCraft();
        }
    }

    private void resetQuickCraft() {
        quickcraftStatus = 0;
        quickcraftSlots.clear();
    }

    // the slot is empty, or holds the same item with room for the stack (or any room when allowOverflow)
    public static boolean m_38899_(Slot slot, ItemStack stack, boolean allowOverflow) {
        boolean empty = slot == null || !slot.m_6657_();
        if (!empty && ItemStack.m_150942_(stack, slot.m_7993_())) {
            return slot.m_7993_().m_41613_() + (allowOverflow ? 0 : stack.m_41613_()) <= stack.m_41741_();
        }
        return empty;
    }

    public static int m_38930_(int status, int type) {
        return status & 3 | (type & 3) << 2;
    }

    public static int m_38947_(int mask) {
        return mask & 3;
    }

    public static int m_38959_(int mask) {
        return mask >> 2 & 3;
    }

    // type 0 splits evenly, 1 places one each, 2 (creative) fills each slot
    public static boolean m_38862_(int type, Player player) {
        return type == 0 || type == 1 || type == 2 && player.m_7500_();
    }

    public static int m_278794_(Set<Slot> slots, int type, ItemStack stack) {
        return switch (type) {
            case 0 -> (int) Math.floor((float) stack.m_41613_() / (float) slots.size());
            case 1 -> 1;
            case 2 -> stack.m_41741_();
            default -> stack.m_41613_();
        };
    }

    // moves the stack into slots start..end-1 (merging first, then empty slots); true if any moved
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                    int max = Math.min(slot.m_6641_(), stack.m_41741_());
                    int total = target.m_41613_() + stack.m_41613_();
                    if (total <= max) {
                        stack.m_41764_(0);
                        target.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (target.m_41613_() < max) {
                        stack.m_41774_(max - target.m_41613_());
                        target.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_6657_() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), max)));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}

// Stand-in for Minecraft's InventoryMenu: only what witcherworld calls; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// the player's own menu: main inventory, hotbar and armour (no crafting grid here)
public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
        // then the armour slots, head to feet: a piece goes only where its wearer can put it on (Forge's canEquip)
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            // Armour sits at menu indices 36-39 here, not Minecraft's 5-8.
            m_38897_(new Slot(playerInventory, 36 + slot.m_20749_(), 8, 8 + (3 - slot.m_20749_()) * 18) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return stack.m_41720_().canEquip(stack, slot, owner);
                }

                @Override
                public int m_6641_() {
                    return 1;
                }
            });
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Always empty: shift-click moves nothing here, unlike Minecraft.
        return ItemStack.f_41583_;
    }
}

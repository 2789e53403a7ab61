// Stand-in for Forge's IForgeItem: only what witcherworld calls; not the real class.
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

/** Forge's additions to Item. */
public interface IForgeItem {
    /** Whether the stack may be worn in that slot by the entity: by default, if the slot is the stack's own. */
    default boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return Mob.m_147233_(stack) == armorType;
    }
}

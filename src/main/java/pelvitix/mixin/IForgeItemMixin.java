/*
 * Overwrites the default canEquip of Forge's IForgeItem, so every item that does not override it
 * goes through this check. Each branch requires that Mob.m_147233_ of the stack equals the
 * requested slot. For players with a level capability whose stack carries an "itemLevel" entry,
 * the stack is also refused when that level exceeds the player's.
 */
package pelvitix.mixin;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = IForgeItem.class)
public interface IForgeItemMixin {

    // Players may only equip items whose "itemLevel" does not exceed their level
    @Overwrite(remap = false)
    default boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        if (entity instanceof Player) {
            IEntityLevel lvl = EntityLevelCapability.getLevel((Player)entity).orElse(null);
            if (lvl != null) {
                // m_41783_ is checked for null before m_41784_ is read, so stacks without that
                // data skip the level test.
                if (stack.m_41783_() != null && stack.m_41783_().m_128441_("itemLevel")) {
                    // An itemLevel of 0 bypasses the comparison. Otherwise a level-5 item fits a
                    // level-5 player but not a level-4 one.
                    if (stack.m_41784_().m_128451_("itemLevel") == 0) {
                        return Mob.m_147233_(stack) == armorType;
                    } else if (stack.m_41784_().m_128451_("itemLevel") <= lvl.getLevel()) {
                        return Mob.m_147233_(stack) == armorType;
                    } else {
                        return false;
                    }
                } else {
                    return Mob.m_147233_(stack) == armorType;
                }
            } else return Mob.m_147233_(stack) == armorType;
        } else return Mob.m_147233_(stack) == armorType;
    }

}

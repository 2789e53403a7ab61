// Stand-in for Minecraft's ProtectionEnchantment: only what witcherworld calls; not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class ProtectionEnchantment {
    // explosion knockback after blast protection; without enchantments it is unchanged
    public static double m_45135_(LivingEntity entity, double knockback) {
        return knockback;
    }
}

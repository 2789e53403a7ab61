// Stand-in for Minecraft's ClampedItemPropertyFunction: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ClampedItemPropertyFunction {
    // unclampedCall
    float m_142187_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);

    // call: the value kept within 0..1
    default float m_141951_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        return Math.max(0.0F, Math.min(1.0F, m_142187_(stack, level, entity, seed)));
    }
}

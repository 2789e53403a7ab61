// Stand-in for Minecraft's Containers: only what witcherworld calls; not the real class.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    // drops every stack of the container as an item entity at the block
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        // Each whole stack lands at the block centre, while the game scatters the items.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack.m_41777_()));
            }
        }
    }
}

// Stand-in for Forge's RegisterColorHandlersEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus, client: tint functions for blocks and items. */
public class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        private final Map<net.minecraft.world.level.block.Block, BlockColor> colors = new LinkedHashMap<>();

        public void register(BlockColor blockColor, net.minecraft.world.level.block.Block... blocks) {
            for (net.minecraft.world.level.block.Block b : blocks) colors.put(b, blockColor);
        }

        public Map<net.minecraft.world.level.block.Block, BlockColor> getColors() {
            return colors;
        }
    }

    public static class Item extends RegisterColorHandlersEvent {
        private final Map<ItemLike, ItemColor> colors = new LinkedHashMap<>();

        public void register(ItemColor itemColor, ItemLike... items) {
            for (ItemLike i : items) colors.put(i, itemColor);
        }

        public Map<ItemLike, ItemColor> getColors() {
            return colors;
        }
    }
}

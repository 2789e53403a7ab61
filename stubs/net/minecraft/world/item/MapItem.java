// Stand-in for Minecraft's MapItem: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MapItem extends Item {
    private static final MapItem FILLED_MAP = new MapItem(new Item.Properties());

    public MapItem(Properties properties) {
        super(properties);
    }

    // a filled map; the stand-in keeps no map data (world rendering stays out)
    public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        return new ItemStack(FILLED_MAP);
    }

    /**
     * Empty here, unlike the game's biome preview.
     */
    public static void m_42850_(ServerLevel level, ItemStack stack) {
    }
}

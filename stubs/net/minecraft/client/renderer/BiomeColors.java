// Stand-in for Minecraft's BiomeColors: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class BiomeColors {
    // getAverageWaterColor: biomes carry no colours here, so no tint (-1)
    public static int m_108811_(BlockAndTintGetter level, BlockPos pos) {
        return -1;
    }
}

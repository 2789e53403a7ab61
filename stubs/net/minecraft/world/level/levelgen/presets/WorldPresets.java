// Stand-in for Minecraft's WorldPresets: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.levelgen.WorldDimensions;

public class WorldPresets {
    // The dimensions of a normal world.
    public static WorldDimensions m_246552_(RegistryAccess registryAccess) {
        return new WorldDimensions();
    }
}

// Stand-in for Minecraft's WorldOptions: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen;

// The options of a new world; world generation is not simulated, so they hold nothing.
public class WorldOptions {
    // The demo world's options.
    public static final WorldOptions f_244225_ = new WorldOptions();
}

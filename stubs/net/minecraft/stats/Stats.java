// Stand-in for Minecraft's Stats: only what witcherworld calls; not the real class.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    // RAID_WIN
    public static final ResourceLocation f_12950_ = new ResourceLocation("raid_win");
}

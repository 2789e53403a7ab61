// Stand-in for Minecraft's CriteriaTriggers: only what witcherworld calls; not the real class.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;

public class CriteriaTriggers {
    // RAID_WIN, TAME_ANIMAL
    public static final PlayerTrigger f_10557_ = new PlayerTrigger();
    public static final TameAnimalTrigger f_10590_ = new TameAnimalTrigger();
}

// Stand-in for Minecraft's SimpleWaterloggedBlock: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}

// Stand-in for Minecraft's RandomSequences: only what witcherworld calls; not the real class.
package net.minecraft.world;

public class RandomSequences {
}

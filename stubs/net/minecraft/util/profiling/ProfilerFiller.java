// Stand-in for Minecraft's ProfilerFiller: only what witcherworld calls; not the real class.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() {};
}

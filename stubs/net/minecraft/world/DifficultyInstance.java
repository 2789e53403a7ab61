// Stand-in for Minecraft's DifficultyInstance: only what witcherworld calls; not the real class.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
    }
}

// Stand-in for Minecraft's LevelSummary: only what witcherworld calls; not the real class.
package net.minecraft.world.level.storage;

public class LevelSummary {
    private final String levelName;

    public LevelSummary(String levelName) {
        this.levelName = levelName;
    }

    public String m_78361_() {
        return levelName;
    }
}

// Stand-in for Minecraft's LevelSettings: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

/**
 * Holds nothing in this stub; the game's settings carry the world's name, game mode, difficulty
 * and rules.
 */
public class LevelSettings {
}

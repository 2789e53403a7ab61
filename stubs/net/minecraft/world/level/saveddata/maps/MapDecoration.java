// Stand-in for Minecraft's MapDecoration: only what witcherworld calls; not the real class.
package net.minecraft.world.level.saveddata.maps;

public class MapDecoration {
    public enum Type {
        TARGET_X
    }
}

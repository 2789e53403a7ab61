// Stand-in for Forge's Dist: only what witcherworld calls; not the real class.
package net.minecraftforge.api.distmarker;

/** The physical side: a game client or a dedicated server. */
public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}

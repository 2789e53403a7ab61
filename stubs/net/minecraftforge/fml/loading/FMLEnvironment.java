// Stand-in for Forge's FMLEnvironment: only what witcherworld needs; not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side. A dedicated server unless the launcher says otherwise (property witcherworld.dist=CLIENT). */
    public static Dist dist = Dist.valueOf(System.getProperty("witcherworld.dist", "DEDICATED_SERVER"));
}

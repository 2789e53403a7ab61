// Stand-in for Minecraft's WorldOpenFlows: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.screens.worldselection;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

/** Opening or creating a singleplayer world; the stand-in client has no integrated server, so nothing opens. */
public class WorldOpenFlows {
    private final Minecraft minecraft;

    public WorldOpenFlows(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // loadLevel
    public void m_233133_(Screen lastScreen, String levelName) {
    }

    // createFreshLevel
    public void m_233157_(String levelName, LevelSettings settings, WorldOptions options, Function<RegistryAccess, WorldDimensions> dimensionsGetter) {
    }
}

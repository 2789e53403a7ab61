// Stand-in for Forge's FMLPaths: only what witcherworld calls; not the real class.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

/** The game directory is the working directory, or the system property witcherworld.gamedir; config is under it. */
public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        Path game = Paths.get(System.getProperty("witcherworld.gamedir", ".")).toAbsolutePath().normalize();
        return relative.isEmpty() ? game : game.resolve(relative);
    }
}

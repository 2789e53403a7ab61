// Stand-in for Forge's ModLoadingContext: only what witcherworld calls; not the real class.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeModId = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The mod whose code is running; the launcher sets it before constructing the mod. */
    public void setActiveModId(String modId) {
        activeModId = modId;
    }

    public String getActiveNamespace() {
        return activeModId;
    }

    /** The config's file is <modid>-<type>.toml in the config directory: read now if it exists, then written. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // This loads the config at once, unlike Forge, which loads configs later.
        new ModConfig(type, spec, activeModId).load();
    }
}

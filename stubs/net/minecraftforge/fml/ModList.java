// Stand-in for Forge's ModList: only what witcherworld calls; not the real class.
package net.minecraftforge.fml;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/** The loaded mods: the host's own two ("minecraft", "forge") and what the launcher adds. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new ConcurrentHashMap<>();

    private ModList() {
        // These versions are fixed values, unlike Forge, which reports the installed ones.
        add(new ModContainer("minecraft", "1.20.1"));
        add(new ModContainer("forge", "47.2.0"));
    }

    public static ModList get() {
        return INSTANCE;
    }

    public void add(ModContainer container) {
        mods.put(container.getModId(), container);
    }

    public boolean isLoaded(String modId) {
        return modId != null && mods.containsKey(modId);
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(modId == null ? null : mods.get(modId));
    }
}

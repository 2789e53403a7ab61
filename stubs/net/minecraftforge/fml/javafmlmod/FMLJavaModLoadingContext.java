// Stand-in for Forge's FMLJavaModLoadingContext: only what witcherworld calls; not the real class.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** The mod's loading context: holds the mod bus that the launcher fires the lifecycle and registry events on. */
public class FMLJavaModLoadingContext {
    /**
     * One bus serves every mod, while Forge gives each mod its own.
     */
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}

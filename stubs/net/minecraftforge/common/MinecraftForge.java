// Stand-in for Forge's MinecraftForge: only what witcherworld calls; not the real class.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus: gameplay, server and tick events. */
    public static final IEventBus EVENT_BUS = new EventBus();
}

// Stand-in for Forge's AutomaticEventSubscriber: registers a mod's @Mod.EventBusSubscriber classes; not the real class.
package net.minecraftforge.fml.javafmlmod;

import java.util.Arrays;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class AutomaticEventSubscriber {
    /**
     * Registers each given class that carries @Mod.EventBusSubscriber for this mod (or no modid) and
     * for the current Dist: on the mod bus for Bus.MOD, on MinecraftForge.EVENT_BUS for Bus.FORGE.
     * Finding the classes (scanning the mod's jar) is the host's part.
     */
    public static void inject(String modId, Iterable<Class<?>> classes, IEventBus modBus) {
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null) continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            if (!Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
    }
}

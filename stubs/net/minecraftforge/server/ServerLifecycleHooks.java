// Stand-in for Forge's ServerLifecycleHooks: only what witcherworld calls; not the real class.
package net.minecraftforge.server;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

/** The running server; the host calls the handle* methods as the server starts and stops. */
public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
        runModifiers();
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
    }

    public static void handleServerStarting(MinecraftServer server) {
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    public static void handleServerStopped(MinecraftServer server) {
        // No ServerStoppedEvent is posted, unlike Forge's handleServerStopped.
        if (currentServer == server) currentServer = null;
    }

    // Every biome of the registry gets every biome modifier of the data, phase by phase.
    private static void runModifiers() {
        List<BiomeModifier> modifiers = BuiltInRegistries.registry(ForgeRegistries.Keys.BIOME_MODIFIERS).m_123024_().toList();
        MappedRegistry<Biome> biomes = BuiltInRegistries.registry(Registries.f_256952_);
        for (Biome biome : biomes) biome.modifiableBiomeInfo().applyBiomeModifiers(biomes.m_263177_(biome), modifiers);
    }
}

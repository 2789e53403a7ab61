/*
 * Client-only tint registration on the mod event bus. WATER_CARPET and CAULDRON take their tint
 * from BiomeColors.m_108811_ at their position. The item handler registers nothing.
 */
package pelvitix.blocks;

import pelvitix.init.ModBlocks;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModColorProvider {

    @SubscribeEvent
    public static void blockColorHandlerEvent(RegisterColorHandlersEvent.Block event) {
        // When either world or pos is null, the lambda returns -1 instead of querying BiomeColors.
        // The same lambda shape is used for both blocks.
        event.register((state, world, pos, tintIndex) -> (world != null && pos != null) ? BiomeColors.m_108811_(world, pos) : -1, ModBlocks.WATER_CARPET.get());
        event.register((state, world, pos, tintIndex) -> (world != null && pos != null) ? BiomeColors.m_108811_(world, pos) : -1, ModBlocks.CAULDRON.get());
    }


    @SubscribeEvent
    public static void itemColorHandlerEvent(RegisterColorHandlersEvent.Item event) {
    }


}

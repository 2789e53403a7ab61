// Stand-in for Forge's FMLCommonSetupEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}

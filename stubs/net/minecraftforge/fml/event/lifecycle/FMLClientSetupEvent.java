// Stand-in for Forge's FMLClientSetupEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}

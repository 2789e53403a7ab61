// Stand-in for Forge's FMLLoadCompleteEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {
}

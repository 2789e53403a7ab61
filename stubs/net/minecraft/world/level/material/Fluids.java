// Stand-in for Minecraft's Fluids: only what witcherworld calls; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(true);
    public static final FlowingFluid f_76193_ = new FlowingFluid(5, FluidTags.f_13131_);
}

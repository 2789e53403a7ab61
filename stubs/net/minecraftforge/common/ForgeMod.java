// Stand-in for Forge's ForgeMod: only the fluid types an entity can be in; not the real class.
package net.minecraftforge.common;

import net.minecraftforge.fluids.FluidType;

public class ForgeMod {
    public static final FluidType EMPTY_TYPE = new FluidType("empty", true);
    public static final FluidType WATER_TYPE = new FluidType("water", false);
    public static final FluidType LAVA_TYPE = new FluidType("lava", false);
}

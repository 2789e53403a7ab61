// Stand-in for Forge's FluidType: only what witcherworld calls; not the real class.
package net.minecraftforge.fluids;

/** A kind of fluid an entity can be in; the empty type stands for air. */
public class FluidType {
    private final String name;
    private final boolean air;

    public FluidType(String name, boolean air) {
        this.name = name;
        this.air = air;
    }

    public boolean isAir() {
        return air;
    }

    @Override
    public String toString() {
        return name;
    }
}

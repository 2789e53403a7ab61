// Stand-in for Forge's IForgeLivingEntity: only what witcherworld calls; not the real class.
package net.minecraftforge.common.extensions;

import net.minecraftforge.fluids.FluidType;

/** Forge's additions to LivingEntity. */
public interface IForgeLivingEntity {
    /** Whether the entity can drown in that fluid: by default in any fluid, not in air. */
    default boolean canDrownInFluidType(FluidType type) {
        return !type.isAir();
    }
}

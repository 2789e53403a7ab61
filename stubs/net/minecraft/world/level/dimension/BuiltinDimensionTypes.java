// Stand-in for Minecraft's BuiltinDimensionTypes: only what witcherworld calls; not the real class.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class BuiltinDimensionTypes {
    private static final ResourceKey<Registry<DimensionType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension_type"));
    /** The End's dimension type. */
    public static final ResourceKey<DimensionType> f_223540_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "the_end"));
}

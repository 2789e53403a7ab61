// Stand-in for Minecraft's BlockTags: only the tags witcherworld names; not the real class.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144274_ = create(new ResourceLocation("dirt"));
    public static final TagKey<Block> f_13061_ = create(new ResourceLocation("base_stone_overworld"));
    public static final TagKey<Block> f_13090_ = create(new ResourceLocation("planks"));
    public static final TagKey<Block> f_13091_ = create(new ResourceLocation("stone_bricks"));
    public static final TagKey<Block> f_13076_ = create(new ResourceLocation("fire"));
    public static final TagKey<Block> f_215823_ = create(new ResourceLocation("sculk_replaceable"));

    // Forge's create
    public static TagKey<Block> create(ResourceLocation location) { return TagKey.m_203882_(Registries.f_256747_, location); }
}

// Stand-in for Minecraft's PoiTypes: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {
    public static final ResourceKey<PoiType> f_218060_ = key("home");
    public static final ResourceKey<PoiType> f_218061_ = key("meeting");

    // the game's own meeting point, a bell, is in the point of interest registry from the start (no beds stand in, so no home)
    static {
        ForgeRegistries.POI_TYPES.register(f_218061_.m_135782_(), new PoiType(m_218073_(net.minecraft.world.level.block.Blocks.f_50680_), 32, 6));
    }

    private static ResourceKey<PoiType> key(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.POI_TYPES, new ResourceLocation("minecraft", name));
    }

    // the block states a point of interest of this block is made of (here: its default state)
    public static Set<BlockState> m_218073_(Block block) {
        // The game takes every possible state of the block, not just the default.
        return Set.of(block.m_49966_());
    }
}

// Stand-in for Minecraft's Blocks: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITagManager;
import net.minecraft.world.level.material.Fluids;

// The vanilla blocks witcherworld names; each is a plain block with default properties: grass block (f_50440_), dirt
// (f_50493_), stone (f_50069_), oak planks (f_50705_), sand (f_49992_) among them.
public class Blocks {
    public static final Block f_50016_ = vanilla("air", new Block(new BlockBehaviour.Properties().m_60910_()) {
        @Override
        public boolean isAirBlock() {
            return true;
        }
    });
    public static final Block f_49990_ = new LiquidBlock(Fluids.f_76193_, new BlockBehaviour.Properties().m_60910_());
    /**
     * Only air, the campfire and the bell are registered. Every other block here is not, unlike
     * the game, where all are.
     */
    public static final Block f_49992_ = plain();
    public static final Block f_50069_ = plain();
    public static final Block f_50075_ = plain();
    public static final Block f_50085_ = plain();
    public static final Block f_50110_ = plain();
    public static final Block f_50112_ = new Block(new BlockBehaviour.Properties().m_60910_());
    public static final Block f_50125_ = plain();
    public static final Block f_50256_ = plain();
    public static final Block f_50335_ = plain();
    public static final Block f_50440_ = plain();
    public static final Block f_50493_ = plain();
    public static final Block f_50623_ = plain();
    public static final Block f_50652_ = plain();
    public static final Block f_50705_ = plain();
    public static final Block f_220855_ = plain();
    public static final Block f_220856_ = plain();
    public static final Block f_276643_ = plain();
    // the campfire, in the block registry as the game's (a sneaking empty-handed click on it is a job of the mod)
    public static final Block f_50683_ = vanilla("campfire", new CampfireBlock(new BlockBehaviour.Properties()));
    // the bell, the game's meeting point of a village (its point of interest type is registered with it)
    public static final Block f_50680_ = vanilla("bell", plain());

    // the game's tags that the mod reads hold those of the game's blocks here that are in them
    static {
        ITagManager<Block> tags = ForgeRegistries.BLOCKS.tags();
        tags.bind(BlockTags.f_144274_, List.of(f_50440_, f_50493_));
        tags.bind(BlockTags.f_13061_, List.of(f_50069_));
        tags.bind(BlockTags.f_13090_, List.of(f_50705_));
        tags.bind(BlockTags.f_215823_, List.of(f_50069_, f_50440_, f_50493_, f_49992_));
    }

    private static Block plain() {
        return new Block(new BlockBehaviour.Properties());
    }

    // the game's own blocks registered here (air, the campfire, the bell) are in the block registry from the start
    private static Block vanilla(String name, Block block) {
        net.minecraftforge.registries.ForgeRegistries.BLOCKS.register(new net.minecraft.resources.ResourceLocation("minecraft", name), block);
        return block;
    }
}

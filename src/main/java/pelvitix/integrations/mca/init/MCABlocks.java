/*
 * Registers the block "mca_block" and a matching block item under the "witcherworld" namespace. It
 * does so only when the "mca" mod is loaded and MCACompat.isCorrectVersion accepts
 * "[7.5.5+1.20.1,)". Otherwise it returns an empty optional handle, so other code can test
 * isPresent() before calling get().
 */
package pelvitix.integrations.mca.init;

import pelvitix.init.ModItems;
import pelvitix.integrations.mca.MCACompat;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MCABlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "witcherworld");

    public static final RegistryObject<Block> MCA_BLOCK = registerBlock("mca_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(99999f))
    );

    /**
     * The block is registered first, so the item supplier can resolve it later through the
     * returned handle. A failed check, or a null supplier, yields a createOptional handle for
     * "witcherworld:<name>", which stays absent unless that id is registered.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        if (ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion("[7.5.5+1.20.1,)") && block != null) {
            RegistryObject<T> toReturn = BLOCKS.register(name, block);
            registerBlockItem(name, toReturn);
            return toReturn;
        } else {
            return RegistryObject.createOptional(new ResourceLocation("witcherworld", name), ForgeRegistries.BLOCKS.getRegistryName(), "witcherworld");
        }
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // The item goes into ModItems.ITEMS, not MCAItems.ITEMS. block.get() runs only when this
        // supplier is invoked, not at class load.
        return ModItems.ITEMS.register(name, () -> new BlockItem((Block) block.get(), new Item.Properties()));
    }

}

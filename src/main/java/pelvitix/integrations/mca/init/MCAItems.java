/*
 * Registers the single item "decoctions_of_grasses" in its own ITEMS register, but only while the
 * "mca" mod is loaded and MCACompat.isCorrectVersion accepts "[7.5.5+1.20.1,)".
 */
package pelvitix.integrations.mca.init;

import pelvitix.integrations.mca.MCACompat;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MCAItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

    public static final RegistryObject<Item> MCA_DECOCTIONS_OF_GRASSES = registerItem("decoctions_of_grasses", () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * A failed check or a null supplier gives an optional handle for "witcherworld:<name>" that is
     * absent unless that id is registered elsewhere. Callers should therefore test isPresent()
     * before get().
     */
    private static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> item) {
        if(ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion("[7.5.5+1.20.1,)") && item != null) {
            RegistryObject<T> toReturn = ITEMS.register(name, item);
            return toReturn;
        } else {
            return RegistryObject.createOptional(new ResourceLocation("witcherworld", name), ForgeRegistries.ITEMS.getRegistryName(), "witcherworld");
        }
        
    }
}

// Stand-in for Minecraft's Items: only the constants witcherworld names, each a plain Item; not the real class.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = vanilla("air", new Item(new Item.Properties())); // air: what an empty stack holds
    public static final Item f_42000_ = plain();
    public static final Item f_42383_ = plain();
    public static final Item f_42407_ = plain();
    public static final Item f_42408_ = plain();
    public static final Item f_42411_ = plain();
    public static final Item f_42412_ = plain();
    public static final Item f_42462_ = plain();
    public static final Item f_42463_ = plain();
    public static final Item f_42468_ = plain();
    public static final Item f_42522_ = plain();
    public static final Item f_42658_ = plain();
    public static final Item f_42717_ = plain();

    // the game's own air item is in the item registry from the start, so empty stacks save and sync
    private static Item vanilla(String name, Item item) {
        net.minecraftforge.registries.ForgeRegistries.ITEMS.register(new net.minecraft.resources.ResourceLocation("minecraft", name), item);
        return item;
    }

    private static Item plain() {
        return new Item(new Item.Properties());
    }
}

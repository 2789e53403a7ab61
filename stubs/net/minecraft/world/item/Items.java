// Stand-in for Minecraft's Items: only the constants witcherworld names, each a plain Item; not the real class.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = vanilla("air", new Item(new Item.Properties())); // air: what an empty stack holds
    public static final Item f_42000_ = plain();
    public static final Item f_42383_ = vanilla("iron_sword", new Item(new Item.Properties()));
    public static final Item f_42407_ = vanilla("leather_helmet", new Item(new Item.Properties()));
    public static final Item f_42408_ = vanilla("leather_chestplate", new Item(new Item.Properties()));
    public static final Item f_42411_ = vanilla("bow", new Item(new Item.Properties()));
    public static final Item f_42412_ = vanilla("arrow", new Item(new Item.Properties()));
    public static final Item f_42462_ = vanilla("leather_leggings", new Item(new Item.Properties()));
    public static final Item f_42463_ = vanilla("leather_boots", new Item(new Item.Properties()));
    public static final Item f_42468_ = plain();
    public static final Item f_42522_ = plain();
    public static final Item f_42658_ = plain();
    public static final Item f_42717_ = vanilla("crossbow", new Item(new Item.Properties()));

    // the game's own items (air, and those of the joining kits: bow, crossbow, arrows, iron sword, leather armour) are in the
    // item registry from the start, so stacks of them save and sync
    private static Item vanilla(String name, Item item) {
        net.minecraftforge.registries.ForgeRegistries.ITEMS.register(new net.minecraft.resources.ResourceLocation("minecraft", name), item);
        return item;
    }

    private static Item plain() {
        return new Item(new Item.Properties());
    }
}

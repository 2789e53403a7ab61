// Stand-in for Minecraft's Items: only the constants witcherworld names; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Items {
    public static final Item f_41852_ = vanilla("air", new Item(new Item.Properties())); // air: what an empty stack holds
    public static final Item f_42000_ = vanilla("torch", new StandingAndWallBlockItem(new Block(new BlockBehaviour.Properties().m_60910_()), new Block(new BlockBehaviour.Properties().m_60910_()), new Item.Properties(), Direction.DOWN));
    public static final Item f_42383_ = vanilla("iron_sword", new SwordItem(new IronTier(), 3, -2.4F, new Item.Properties()));
    public static final Item f_42407_ = vanilla("leather_helmet", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final Item f_42408_ = vanilla("leather_chestplate", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    /**
     * This bow, like the arrow and crossbow below, is a plain item here, not Minecraft's bow,
     * arrow or crossbow item.
     */
    public static final Item f_42411_ = vanilla("bow", new Item(new Item.Properties()));
    public static final Item f_42412_ = vanilla("arrow", new Item(new Item.Properties()));
    public static final Item f_42462_ = vanilla("leather_leggings", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final Item f_42463_ = vanilla("leather_boots", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties()));
    public static final Item f_42468_ = vanilla("iron_helmet", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final Item f_42522_ = plain();
    public static final Item f_42658_ = plain();
    public static final Item f_42717_ = vanilla("crossbow", new Item(new Item.Properties()));

    // the game's own items (air, the torch, and those of the joining kits and the bandits: bow, crossbow, arrows, iron sword,
    // leather and iron armour) are in the item registry from the start, so stacks of them save and sync
    private static Item vanilla(String name, Item item) {
        net.minecraftforge.registries.ForgeRegistries.ITEMS.register(new net.minecraft.resources.ResourceLocation("minecraft", name), item);
        return item;
    }

    private static Item plain() {
        return new Item(new Item.Properties());
    }

    // the game's iron tier: uses, speed, damage bonus, level, enchantability (iron ingots repair it; there are none here)
    private static final class IronTier implements Tier {
        public int m_6609_() { return 250; }
        public float m_6624_() { return 6.0F; }
        public float m_6631_() { return 2.0F; }
        public int m_6604_() { return 2; }
        public int m_6601_() { return 14; }
        public Ingredient m_6282_() { return Ingredient.m_43927_(); }
    }
}

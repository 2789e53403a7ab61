// Stand-in for Minecraft's ArmorMaterials: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The numbers are Minecraft's, but the equip sound and the repair ingredient are fixed in this
 * stub: null and an empty ingredient. In Minecraft, each material has its own equip sound and
 * repair item, such as leather, iron ingots or diamonds.
 */
public enum ArmorMaterials implements ArmorMaterial {
    // the game's numbers: durability factor, defense by type (helmet, chestplate, leggings, boots), enchantability,
    // toughness, knockback resistance
    LEATHER("leather", 5, new int[] {1, 3, 2, 1}, 15, 0.0F, 0.0F),
    CHAIN("chainmail", 15, new int[] {2, 5, 4, 1}, 12, 0.0F, 0.0F),
    IRON("iron", 15, new int[] {2, 6, 5, 2}, 9, 0.0F, 0.0F),
    GOLD("gold", 7, new int[] {2, 5, 3, 1}, 25, 0.0F, 0.0F),
    DIAMOND("diamond", 33, new int[] {3, 8, 6, 3}, 10, 2.0F, 0.0F),
    NETHERITE("netherite", 37, new int[] {3, 8, 6, 3}, 15, 3.0F, 0.1F);

    // durability of each type before the material's factor
    private static final int[] HEALTH = {11, 16, 15, 13};
    private final String name;
    private final int durability, enchantability;
    private final int[] defense;
    private final float toughness, knockbackResistance;

    ArmorMaterials(String name, int durability, int[] defense, int enchantability, float toughness, float knockbackResistance) {
        this.name = name;
        this.durability = durability;
        this.defense = defense;
        this.enchantability = enchantability;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return HEALTH[type.ordinal()] * durability;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return defense[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantability;
    }

    @Override
    public SoundEvent m_7344_() {
        return null;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43927_();
    }

    @Override
    public String m_6082_() {
        return name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}

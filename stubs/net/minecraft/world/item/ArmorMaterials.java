// Stand-in for Minecraft's ArmorMaterials: only what witcherworld calls; not the real class.
// The mod only compares these materials by identity, so their numbers are left at zero.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER("leather"),
    CHAIN("chainmail"),
    IRON("iron"),
    GOLD("gold"),
    DIAMOND("diamond"),
    NETHERITE("netherite");

    private final String name;

    ArmorMaterials(String name) {
        this.name = name;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return 0;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return 0;
    }

    @Override
    public int m_6646_() {
        return 0;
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
        return 0.0F;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}

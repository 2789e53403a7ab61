/*
 * A sword tier whose durability and damage are looked up by name in
 * WeaponsStatsJsonReader.registeredWeaponStats, so that name must be registered there before these
 * values are read. The other values are fixed, and repair accepts only the given item.
 */
package pelvitix.items;

import pelvitix.json.WeaponsStatsJsonReader;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class WitcherSwordTier implements Tier {
    private final String name;
    private final Item repair;

    public WitcherSwordTier(String name, Item repair) {
        this.name = name;
        this.repair = repair;
    }


    @Override
    public int m_6609_() {
        return WeaponsStatsJsonReader.registeredWeaponStats.get(name).MaxUses;
    }

    @Override
    public float m_6624_() {
        return -1.0F;
    }

    @Override
    public float m_6631_() {
        return WeaponsStatsJsonReader.registeredWeaponStats.get(name).Dmg;
    }

    @Override
    public int m_6604_() {
        return -1;
    }

    @Override
    public int m_6601_() {
        return 2;
    }

    @Override
    public Ingredient m_6282_() {
        // The repair ingredient is built from a one-item stack of the repair item.
        return Ingredient.m_43927_(new ItemStack(this.repair, 1));
    }
}

/*
 * Armor materials: three read per-slot durability, protection, toughness and knockback resistance
 * from ArmorStatsJsonReader's stats, and three use fixed numbers. Each constant stores four-entry
 * arrays, which the getters index by the number an EquipmentSlot gives from m_20749_, either
 * directly or after mapping an ArmorItem.Type to its slot. Repair ingredients are fetched lazily
 * from ModItems. The stats are read in the constant initializers, so registeredArmorStats must
 * already hold every named key when this enum is first used.
 */
package pelvitix.items;

import pelvitix.init.ModItems;
import pelvitix.json.ArmorStatsJsonReader;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * Arrays list boots, leggings, chestplate, helmet in that order, so the slot numbers from
     * m_20749_ must follow the same order. Toughness and knockback resistance come from the
     * chestplate entry only; the other pieces' values for those fields are never read.
     */
    DARK_IRON(
     "dark_iron",
    new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_boots").MaxUses,ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_leggings").MaxUses,ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").MaxUses,ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_helmet").MaxUses},
         new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_boots").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_leggings").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").Armor,ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_helmet").Armor},
     9,
     SoundEvents.f_11677_,
     ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").ArmorToughness,
     ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").KnockbackResistance,
            ()->Ingredient.m_43929_(new ItemLike[]{ModItems.DARKIRONINGOT.get()})
  ),
    /**
     * Same layout as DARK_IRON, reading the "dimeritium_" entries and repaired with the dimeritium
     * ingot.
     */
    DIMERITIUM(
            "dimeritium",
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_boots").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_leggings").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_helmet").MaxUses},
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_boots").Armor,ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_leggings").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").Armor,ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_helmet").Armor},
            9,
            SoundEvents.f_11677_,
            ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").ArmorToughness,
            ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").KnockbackResistance,
            ()->Ingredient.m_43929_(new ItemLike[]{ModItems.DIMERITIUMINGOT.get()})
    ),
    /**
     * Same layout again, with the "meteorite_silver_" entries and the meteorite silver ingot.
     */
    METEORITE_SILVER(
            "meteorite_silver",
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_boots").MaxUses,ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_leggings").MaxUses,ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").MaxUses,ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_helmet").MaxUses},
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_boots").Armor, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_leggings").Armor, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").Armor,ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_helmet").Armor},
            9,
            SoundEvents.f_11677_,
            ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").ArmorToughness,
            ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").KnockbackResistance,
            ()->Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITESILVERINGOT.get()})
    ),
    /**
     * Fixed stats: 9999 durability on every slot, protection 8, 9, 10, 7 in the same slot order,
     * toughness 1 and no knockback resistance.
     */
    LIGHT(
            "light_armor",
            new int[]{9999,9999,9999,9999},
            new int[]{8, 9, 10,7},
            9,
            SoundEvents.f_11677_,
            1.0F,
            0.0F,
            ()->Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITESILVERINGOT.get()})
    ),
    /**
     * One more protection per slot than LIGHT (9, 10, 11, 8) and toughness 3.
     */
    MEDIUM(
            "medium_armor",
            new int[]{9999,9999,9999,9999},
            new int[]{9, 10, 11,8},
            9,
            SoundEvents.f_11677_,
            3.0F,
            0.0F,
            ()->Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITESILVERINGOT.get()})
    ),
    /**
     * Protection 10, 11, 12, 9 and toughness 5. LIGHT, MEDIUM and HEAVY all repair with the
     * meteorite silver ingot.
     */
    HEAVY(
            "heavy_armor",
            new int[]{9999,9999,9999,9999},
            new int[]{10, 11, 12,9},
            9,
            SoundEvents.f_11677_,
            5.0F,
            0.0F,
            ()->Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITESILVERINGOT.get()})
    );

    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    /**
     * Returned by m_6082_ as the material's name string.
     */
    private final String name;
    /**
     * Four entries; the getters index it by the slot's m_20749_ number, so that number must be 0
     * to 3 or the read throws ArrayIndexOutOfBoundsException.
     */
    private final int[] durability;
    /**
     * Armor points per slot, with the same indexing and order as durability.
     */
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Wraps the supplier so ModItems is only touched on the first m_6230_ call, not while the enum
     * constants are built; the computed Ingredient is reused after that.
     */
    private final LazyLoadedValue<Ingredient> repairIngredient;

    private ModArmorMaterials(String pName, int[] pDurabilityPerSlot, int[] pSlotProtections, int pEnchantmentValue, SoundEvent pSound, float pToughness, float pKnockbackResistance, Supplier<Ingredient> pRepairIngredient) {
        this.name = pName;
        this.durability = pDurabilityPerSlot;
        this.slotProtections = pSlotProtections;
        this.enchantmentValue = pEnchantmentValue;
        this.sound = pSound;
        this.toughness = pToughness;
        this.knockbackResistance = pKnockbackResistance;
        this.repairIngredient = new LazyLoadedValue(pRepairIngredient);
    }

    /**
     * Example: for DARK_IRON, the slot whose m_20749_ is 2 returns the "dark_iron_chestplate"
     * MaxUses.
     */
    public int getDurabilityForSlot(EquipmentSlot pSlot) {
        return this.durability[pSlot.m_20749_()];
    }

    /**
     * Same lookup on the protection array: for LIGHT, slot number 0 returns 8.
     */
    public int getDefenseForSlot(EquipmentSlot pSlot) {
        return this.slotProtections[pSlot.m_20749_()];
    }

    /**
     * Maps the armor type to its equipment slot and then reads the same durability array, so this
     * and getDurabilityForSlot agree for matching slots.
     */
    public int m_266425_(ArmorItem.Type pType) {
        return this.durability[pType.m_266308_().m_20749_()];
    }

    /**
     * Type-based counterpart of getDefenseForSlot, using the same two-step mapping.
     */
    public int m_7366_(ArmorItem.Type pType) {
        return this.slotProtections[pType.m_266308_().m_20749_()];
    }

    /**
     * Every constant passes 9 here.
     */
    public int m_6646_() {
        return this.enchantmentValue;
    }

    public SoundEvent m_7344_() {
        return this.sound;
    }

    public Ingredient m_6230_() {
        // The first call runs the supplier given to the constructor; later calls return the stored
        // Ingredient.
        return (Ingredient)this.repairIngredient.m_13971_();
    }

    public String m_6082_() {
        return this.name;
    }

    public float m_6651_() {
        return this.toughness;
    }

    public float m_6649_() {
        return this.knockbackResistance;
    }
}

package pelvitix.init;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.WitcherArmor;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

/*
 * Dark iron armor registry objects, each built from a material, an armor slot, attribute modifiers,
 * the classes allowed to wear it and a rarity.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor {
    /**
     * Each slot reuses the same attribute-modifier UUIDs at every tier, so two items of one slot
     * never stack their bonuses; swapping a leggings tier replaces the old modifier instead of
     * adding to it. Keep one UUID per slot and attribute when adding tiers.
     */
    public static final RegistryObject<Item> DARK_IRON_LEGGINGS = registerWitcherArmor(
            "dark_iron_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "dark_iron_armor_layer",
            14, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.UNCOMMON
    );

    /**
     * Attack damage uses MULTIPLY_TOTAL, so 0.05 scales the final value by 1.05, while the two
     * resistances use ADDITION and add flat points. With the leggings at 0.05, the full multiplier
     * is 1.05 × 1.05 = 1.1025, since each MULTIPLY_TOTAL modifier multiplies on its own.
     */
    public static final RegistryObject<Item> DARK_IRON_BOOTS = registerWitcherArmor(
            "dark_iron_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "dark_iron_armor_layer",
            14, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.UNCOMMON
    );

    /**
     * The enhanced tier raises the integer argument from 14 to 23 and changes rarity from UNCOMMON
     * to RARE. The material, texture layer and allowed classes stay the same for all dark iron
     * pieces, so the tiers differ only in the numbers, modifiers and rarity given here.
     */
    public static final RegistryObject<Item> ENHANCED_DARK_IRON_HELMET = registerWitcherArmor(
            "enhanced_dark_iron_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "dark_iron_armor_layer",
            23, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE
    );

    /**
     * The chestplate carries the largest share of each tier's bonuses. At this tier its flat
     * elementa resistance of 30 outweighs the helmet, leggings and boots together (5 + 10 + 5 =
     * 20).
     */
    public static final RegistryObject<Item> ENHANCED_DARK_IRON_CHESTPLATE = registerWitcherArmor(
            "enhanced_dark_iron_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "dark_iron_armor_layer",
            23, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 8, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE
    );

    /**
     * Map.of throws on duplicate keys, so each attribute ResourceLocation may appear only once per
     * item. The resulting map has no fixed iteration order, so nothing here depends on the order
     * in which modifiers are applied.
     */
    public static final RegistryObject<Item> ENHANCED_DARK_IRON_LEGGINGS = registerWitcherArmor(
            "enhanced_dark_iron_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "dark_iron_armor_layer",
            23, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE
    );

    /**
     * The boots and helmet keep the same elementa resistance of 5 through the enhanced, superior
     * and mastercrafted tiers. Across those tiers only their attack damage and monster resistance
     * grow.
     */
    public static final RegistryObject<Item> ENHANCED_DARK_IRON_BOOTS = registerWitcherArmor(
            "enhanced_dark_iron_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "dark_iron_armor_layer",
            23, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE
    );

    /**
     * The superior tier is the first to use ModRarities instead of the vanilla Rarity enum, and
     * the integer argument rises to 29.
     */
    public static final RegistryObject<Item> SUPERIOR_DARK_IRON_HELMET = registerWitcherArmor(
            "superior_dark_iron_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "dark_iron_armor_layer",
            29, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC
    );

    /**
     * The full superior set adds 0.08 + 0.15 + 0.08 + 0.08 to the attack damage multipliers. Each
     * modifier multiplies on its own, so the result is 1.08 × 1.15 × 1.08 × 1.08 ≈ 1.449, a little
     * more than the plain sum of 1.39.
     */
    public static final RegistryObject<Item> SUPERIOR_DARK_IRON_CHESTPLATE = registerWitcherArmor(
            "superior_dark_iron_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "dark_iron_armor_layer",
            29, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.15f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 11, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC
    );

    /**
     * Leggings get 15 elementa resistance here and keep 15 at the mastercrafted tier. Only their
     * monster resistance and attack damage rise between those two tiers.
     */
    public static final RegistryObject<Item> SUPERIOR_DARK_IRON_LEGGINGS = registerWitcherArmor(
            "superior_dark_iron_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "dark_iron_armor_layer",
            29, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC
    );

    /**
     * A bonus can be rebalanced by changing only the number argument of one modifier; the UUID
     * must stay the same so existing equipped items keep replacing, not stacking.
     */
    public static final RegistryObject<Item> SUPERIOR_DARK_IRON_BOOTS = registerWitcherArmor(
            "superior_dark_iron_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "dark_iron_armor_layer",
            29, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC
    );

    /**
     * The mastercrafted tier uses 34 for the integer argument and LEGENDARY rarity.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DARK_IRON_HELMET = registerWitcherArmor(
            "mastercrafted_dark_iron_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "dark_iron_armor_layer",
            34, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY
    );

    /**
     * The chestplate's 0.20 attack multiplier is twice that of each other mastercrafted piece
     * (0.10). Its elementa resistance of 45 is 1.8 times the other three pieces combined (5 + 15 +
     * 5 = 25).
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DARK_IRON_CHESTPLATE = registerWitcherArmor(
            "mastercrafted_dark_iron_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "dark_iron_armor_layer",
            34, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.20f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 45, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY
    );

    /**
     * The allowed classes list is the same for every piece. Arrays.asList gives a fixed-size list,
     * so changing a piece's classes means passing a different list here, not adding to this one.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DARK_IRON_LEGGINGS = registerWitcherArmor(
            "mastercrafted_dark_iron_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "dark_iron_armor_layer",
            34, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY
    );

    /**
     * Mastercrafted boots add the same 5 for elementa and monster resistance. The tier steps this
     * piece's monster resistance by one point each time: 2, 3, 4, 5.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DARK_IRON_BOOTS = registerWitcherArmor(
            "mastercrafted_dark_iron_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "dark_iron_armor_layer",
            34, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY
    );

    /**
     * The grandmaster tier uses 41 for the integer argument and MYTHIC rarity. Only helmet,
     * chestplate and leggings are defined at this tier.
     */
    public static final RegistryObject<Item> GRANDMASTER_DARK_IRON_HELMET = registerWitcherArmor(
            "grandmaster_dark_iron_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "dark_iron_armor_layer",
            41, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.MYTHIC
    );

    /**
     * The grandmaster chestplate's monster resistance goes from 15 to 17. Its elementa resistance
     * rises by only 1 over mastercrafted, from 45 to 46, while its attack multiplier goes from
     * 0.20 to 0.22.
     */
    public static final RegistryObject<Item> GRANDMASTER_DARK_IRON_CHESTPLATE = registerWitcherArmor(
            "grandmaster_dark_iron_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "dark_iron_armor_layer",
            41, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.22f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 46, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier",17, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.MYTHIC
    );

    /**
     * Grandmaster leggings each add one point to the mastercrafted values for both resistances (15
     * to 16 and 6 to 7) and 0.01 to the attack multiplier.
     */
    public static final RegistryObject<Item> GRANDMASTER_DARK_IRON_LEGGINGS = registerWitcherArmor(
            "grandmaster_dark_iron_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "dark_iron_armor_layer",
            41, 0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11f, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.MYTHIC
    );

}

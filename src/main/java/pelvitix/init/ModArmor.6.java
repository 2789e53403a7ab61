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
 * Witcher armor items, each registered with its material, slot, texture layer,
 * attribute modifiers, allowed player classes and rarity.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor {
    /**
     * Both float literals cast to double here, like (double)0.11F, carry float rounding: 0.11F
     * widens to about 0.10999999940, not exactly 0.11. A double literal such as 0.11 would give
     * the exact decimal. Each MULTIPLY_TOTAL modifier scales the final attack damage by (1 +
     * amount), so base 10 becomes about 11.1. Map.of throws IllegalArgumentException if the same
     * ResourceLocation appears twice, and it rejects null keys or values. Its iteration order is
     * unspecified, so nothing should depend on the order of these entries.
     */
    public static final RegistryObject<Item> GRANDMASTER_DARK_IRON_BOOTS = registerWitcherArmor(
            "grandmaster_dark_iron_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "dark_iron_armor_layer",
            41,0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", (double)0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.MYTHIC);
    /**
     * Meteorite silver comes in five tiers. The numeric argument and the rarity rise together
     * across them: 14 Uncommon, 23 Rare, 29 Epic, 34 Legendary, 41 Mythic. The second numeric
     * argument is 0 in every entry. Helmets here add no attack damage and carry only the two
     * resistance modifiers.
     */
    public static final RegistryObject<Item> METEORITE_SILVER_HELMET = registerWitcherArmor(
            "meteorite_silver_helmet",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.HELMET,
            "meteorite_silver_armor_layer",
            14,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0F, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 1.0F, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.UNCOMMON);
    /**
     * Within a tier, only the chestplate carries the attack damage multiplier; at this tier it is
     * 0.08, so base 10 becomes about 10.8. Several MULTIPLY_TOTAL modifiers multiply each other
     * rather than adding. With this chestplate and the grandmaster dark iron boots worn together,
     * base 10 gives 10 × 1.08 × 1.11 ≈ 11.99.
     */
    public static final RegistryObject<Item> METEORITE_SILVER_CHESTPLATE = registerWitcherArmor(
            "meteorite_silver_chestplate",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.CHESTPLATE,
            "meteorite_silver_armor_layer",
            14,0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", (double)0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 9.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.UNCOMMON);
    /**
     * Leggings use the LEG_* UUIDs. All tiers reuse the same UUID for a given slot and attribute,
     * which assumes only one item fills each slot at a time.
     */
    public static final RegistryObject<Item> METEORITE_SILVER_LEGGINGS = registerWitcherArmor(
            "meteorite_silver_leggings",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.LEGGINGS,
            "meteorite_silver_armor_layer",
            14,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.UNCOMMON);
    /**
     * These boots share BOOTS_ELEMENTA_RESISTANCE_UUID and BOOTS_MONSTER_RESISTANCE_UUID with the
     * grandmaster dark iron boots, which are declared with a different material and texture layer.
     * Only one pair of boots can be worn at once.
     */
    public static final RegistryObject<Item> METEORITE_SILVER_BOOTS = registerWitcherArmor(
            "meteorite_silver_boots",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.BOOTS,
            "meteorite_silver_armor_layer",
            14,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.UNCOMMON);

    /**
     * The enhanced tier keeps the basic helmet's elementa resistance of 5 and raises monster
     * resistance from 1 to 2. Its rarity is Rarity.RARE, from vanilla, while the higher tiers use
     * ModRarities values.
     */
    public static final RegistryObject<Item> ENHANCED_METEORITE_SILVER_HELMET = registerWitcherArmor(
            "enhanced_meteorite_silver_helmet",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.HELMET,
            "meteorite_silver_armor_layer",
            23,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0F, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2.0F, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE);
    /**
     * The attack multiplier rises across the chestplate tiers: 0.08, 0.12, 0.17, 0.26 and 0.28. At
     * this tier, base 10 becomes about 11.2.
     */
    public static final RegistryObject<Item> ENHANCED_METEORITE_SILVER_CHESTPLATE = registerWitcherArmor(
            "enhanced_meteorite_silver_chestplate",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.CHESTPLATE,
            "meteorite_silver_armor_layer",
            23,0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", (double)0.12F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE);
    /**
     * Leggings elementa resistance stays at 10 for the first two tiers and at 15 for the superior
     * and mastercrafted tiers.
     */
    public static final RegistryObject<Item> ENHANCED_METEORITE_SILVER_LEGGINGS = registerWitcherArmor(
            "enhanced_meteorite_silver_leggings",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.LEGGINGS,
            "meteorite_silver_armor_layer",
            23,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE);
    /**
     * Boots elementa resistance is 5 for every meteorite silver tier; only monster resistance
     * climbs, from 2 up to 5.
     */
    public static final RegistryObject<Item> ENHANCED_METEORITE_SILVER_BOOTS = registerWitcherArmor(
            "enhanced_meteorite_silver_boots",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.BOOTS,
            "meteorite_silver_armor_layer",
            23,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            Rarity.RARE);

    /**
     * From the superior tier on, rarity comes from ModRarities rather than vanilla Rarity.
     */
    public static final RegistryObject<Item> SUPERIOR_METEORITE_SILVER_HELMET = registerWitcherArmor(
            "superior_meteorite_silver_helmet",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.HELMET,
            "meteorite_silver_armor_layer",
            29,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0F, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3.0F, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC);
    /**
     * Chestplate resistances are the largest per-slot values: 25 elementa and 21 monster at this
     * tier. They are added to whatever the other slots give.
     */
    public static final RegistryObject<Item> SUPERIOR_METEORITE_SILVER_CHESTPLATE = registerWitcherArmor(
            "superior_meteorite_silver_chestplate",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.CHESTPLATE,
            "meteorite_silver_armor_layer",
            29,0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", (double)0.17F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 25.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 21.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC);
    /**
     * Superior leggings give 15 elementa and 5 monster resistance.
     */
    public static final RegistryObject<Item> SUPERIOR_METEORITE_SILVER_LEGGINGS = registerWitcherArmor(
            "superior_meteorite_silver_leggings",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.LEGGINGS,
            "meteorite_silver_armor_layer",
            29,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC);
    /**
     * Superior boots give 5 elementa and 4 monster resistance.
     */
    public static final RegistryObject<Item> SUPERIOR_METEORITE_SILVER_BOOTS = registerWitcherArmor(
            "superior_meteorite_silver_boots",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.BOOTS,
            "meteorite_silver_armor_layer",
            29,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.EPIC);

    /**
     * The mastercrafted tier uses Legendary rarity and 34 as its numeric argument.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_METEORITE_SILVER_HELMET = registerWitcherArmor(
            "mastercrafted_meteorite_silver_helmet",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.HELMET,
            "meteorite_silver_armor_layer",
            34,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0F, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4.0F, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY);
    /**
     * A multiplier of 0.26 turns base attack damage 10 into about 12.6. The value is affected by
     * float rounding as above.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_METEORITE_SILVER_CHESTPLATE = registerWitcherArmor(
            "mastercrafted_meteorite_silver_chestplate",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.CHESTPLATE,
            "meteorite_silver_armor_layer",
            34,0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", (double)0.26F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 35.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 25.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY);
    /**
     * Mastercrafted leggings keep the superior tier's elementa resistance of 15 and raise monster
     * resistance to 6.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_METEORITE_SILVER_LEGGINGS = registerWitcherArmor(
            "mastercrafted_meteorite_silver_leggings",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.LEGGINGS,
            "meteorite_silver_armor_layer",
            34,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY);
    /**
     * Mastercrafted boots give 5 elementa and 5 monster resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_METEORITE_SILVER_BOOTS = registerWitcherArmor(
            "mastercrafted_meteorite_silver_boots",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.BOOTS,
            "meteorite_silver_armor_layer",
            34,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.LEGENDARY);

    /**
     * The grandmaster tier shares the value 41 and Mythic rarity with the grandmaster dark iron
     * boots. Its helmet is the only meteorite silver helmet whose elementa resistance goes above
     * 5.
     */
    public static final RegistryObject<Item> GRANDMASTER_METEORITE_SILVER_HELMET = registerWitcherArmor(
            "grandmaster_meteorite_silver_helmet",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.HELMET,
            "meteorite_silver_armor_layer",
            41,0,
            Map.of(
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6.0F, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5.0F, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.MYTHIC);
    /**
     * Here 0.28F has no explicit cast but still widens to a double, about 0.28000000119. Base 10
     * becomes about 12.8. Every item in this class is limited to the ELDER_BLOOD and DWARF
     * classes.
     */
    public static final RegistryObject<Item> GRANDMASTER_METEORITE_SILVER_CHESTPLATE = registerWitcherArmor(
            "grandmaster_meteorite_silver_chestplate",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.CHESTPLATE,
            "meteorite_silver_armor_layer",
            41,0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.28F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 36.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 27.0, AttributeModifier.Operation.ADDITION)
            ),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),
            ModRarities.MYTHIC);
}

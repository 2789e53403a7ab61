package pelvitix.init;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.WitcherArmor;
import pelvitix.json.ArmorStatsJsonReader;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * This class only holds static registration data and declares no event handler methods.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor {

    /**
     * ITEMS must stay declared above every armor field. Static fields initialize top to bottom,
     * and each field below calls ITEMS.register during class initialization, so moving this
     * declaration lower would make those calls see a null register. The namespace string has to
     * match the modid in the annotation above and the "witcherworld:" prefix used in the resource
     * locations and texture paths.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

    // ==================== TUNIC ====================
    public static final RegistryObject<Item> TUNIC_LEGGINGS = registerWitcherArmor(
            "tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            14, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.UNCOMMON);

    public static final RegistryObject<Item> TUNIC_BOOTS = registerWitcherArmor(
            "tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            14, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.2, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.UNCOMMON);
    /**
     * The registry name says "hood" while the field says HELMET. The stats json key and the asset
     * names follow the string "enhanced_tunic_hood", not the field name.
     */
    public static final RegistryObject<Item> ENHANCED_TUNIC_HELMET = registerWitcherArmor(
            "enhanced_tunic_hood",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "robes_layer",
            24, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.HELMET_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.33, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.RARE);

    /**
     * Chestplates carry the largest monster_resistance of each tier, for example 20 here against 3
     * to 5 on the other pieces.
     */
    public static final RegistryObject<Item> ENHANCED_TUNIC_CHESTPLATE = registerWitcherArmor(
            "enhanced_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            24, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 40, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.RARE);

    public static final RegistryObject<Item> ENHANCED_TUNIC_LEGGINGS = registerWitcherArmor(
            "enhanced_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            24, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 9, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.RARE);

    public static final RegistryObject<Item> ENHANCED_TUNIC_BOOTS = registerWitcherArmor(
            "enhanced_tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            24, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.3, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.RARE);
    /**
     * From this tier on, rarity comes from ModRarities rather than the vanilla Rarity enum. The
     * parameter type is still Rarity, so these values must be Rarity instances.
     */
    public static final RegistryObject<Item> SUPERIOR_TUNIC_HELMET = registerWitcherArmor(
            "superior_tunic_hood",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "robes_layer",
            30, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.HELMET_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.42, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.EPIC);

    public static final RegistryObject<Item> SUPERIOR_TUNIC_CHESTPLATE = registerWitcherArmor(
            "superior_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            30, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 50, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 28, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.EPIC);

    public static final RegistryObject<Item> SUPERIOR_TUNIC_LEGGINGS = registerWitcherArmor(
            "superior_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            30, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 40, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 11, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.EPIC);

    public static final RegistryObject<Item> SUPERIOR_TUNIC_BOOTS = registerWitcherArmor(
            "superior_tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            30, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.42, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.EPIC);
    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_HELMET = registerWitcherArmor(
            "mastercrafted_tunic_hood",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.HELMET_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.52, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);

    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_CHESTPLATE = registerWitcherArmor(
            "mastercrafted_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 60, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);

    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_LEGGINGS = registerWitcherArmor(
            "mastercrafted_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 50, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 12, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);

    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_BOOTS = registerWitcherArmor(
            "mastercrafted_tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.52, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);
    /**
     * This is the top tier: level 50 with MYTHIC rarity. Across the four pieces it totals 130
     * extra_max_chaos, 19 elementa_resistance and 60 monster_resistance.
     */
    public static final RegistryObject<Item> GRANDMASTER_TUNIC_HELMET = registerWitcherArmor(
            "grandmaster_tunic_hood",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "robes_layer",
            50, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.HELMET_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.63, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.MYTHIC);

    public static final RegistryObject<Item> GRANDMASTER_TUNIC_CHESTPLATE = registerWitcherArmor(
            "grandmaster_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            50, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 70, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 40, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.MYTHIC);

    public static final RegistryObject<Item> GRANDMASTER_TUNIC_LEGGINGS = registerWitcherArmor(
            "grandmaster_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            50, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 60, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 13, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 8, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.MYTHIC);

    public static final RegistryObject<Item> GRANDMASTER_TUNIC_BOOTS = registerWitcherArmor(
            "grandmaster_tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            50, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.63, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.MYTHIC);

    // ==================== UTILITY ====================

    private static RegistryObject<Item> registerWitcherArmor(
            String name,
            ModArmorMaterials material,
            ArmorItem.Type type,
            String layer,
            int level,
            int glyphCount,
            Map<ResourceLocation, AttributeModifier> modifiers,
            List<IPlayerClass.Classes> allowedClasses,
            Rarity rarity
    ) {
        // The supplier lambda delays building the WitcherArmor until the deferred register asks
        // for it. Each item gets its own anonymous ArmorMaterial that captures this call's name,
        // so the stats lookup and the name below are specific to one piece. The material argument
        // is not passed on to the item.
        return ITEMS.register(name, () -> new WitcherArmor(
                new ArmorMaterial() {
                    @Override public int m_266425_(ArmorItem.Type pType) { return 0; }
                    // This ignores pType because each material instance belongs to exactly one
                    // piece, and the slot is already fixed by the name.
                    @Override public int m_7366_(ArmorItem.Type pType) { // defense, from the armor stats json
                        // The stats map is read each time the defense value is requested, not when
                        // the item is registered, so it picks up whatever ArmorStatsJsonReader
                        // holds at that moment. The key is the registry name passed in, such as
                        // "enhanced_tunic_hood", not the Java field name. A piece with no entry
                        // falls back to a defense of 1 instead of failing.
                        return ArmorStatsJsonReader.registeredArmorStats.containsKey(name)
                                ? ArmorStatsJsonReader.registeredArmorStats.get(name).Armor
                                : 1;
                    }
                    @Override public int m_6646_() { return 0; } // enchantability
                    @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; } // equip sound
                    @Override public Ingredient m_6230_() { return null; } // repair material
                    // This returns the item's registry name, so every piece reports a different
                    // material name, even pieces from the same set.
                    @Override public String m_6082_() { return name; } // name
                    @Override public float m_6651_() { return 0; } // toughness
                    @Override public float m_6649_() { return 0; } // knockback resistance
                },
                type,
                new Item.Properties().m_41497_(rarity),
                level,
                glyphCount,
                modifiers,
                allowedClasses
        ) {
            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                // Leggings use the second texture layer and every other slot uses the first. For
                // example, layer "robes_layer" gives
                // "witcherworld:textures/models/armor/robes_layer_2.png" for LEGS and "..._1.png"
                // for HEAD, CHEST and FEET. Both PNG files must exist for each layer name in use.
                return "witcherworld:textures/models/armor/" + layer + "_" + ((slot == EquipmentSlot.LEGS) ? "2" : "1") + ".png";
            }
        });
    }
}

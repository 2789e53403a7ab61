package pelvitix.init;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.WitcherArmor;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribes on the mod event bus with the "witcherworld" mod id, so this must match the namespace
 * used by every ResourceLocation and registry name below.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor {
    /**
     * Static fields initialise in textual order, so this register exists before any of the item
     * fields below are initialised.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

// ====================================================================
// ========================= FELINE SET ===============================
// ====================================================================

    private static final Map<ResourceLocation, AttributeModifier> FELINE_HELMET_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 1.0, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );
    /**
     * Map.of throws on a duplicate key or a null key or value, so every attribute id may appear at
     * most once per piece. The map is unmodifiable, and its iteration order is unspecified.
     */
    private static final Map<ResourceLocation, AttributeModifier> FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    /**
     * Each maps field is declared above the item that reads it. Moving a map below its item would
     * be an illegal forward reference in the static initialiser and would not compile.
     */
    public static final RegistryObject<Item> FELINE_HELMET = registerFelineArmor("feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET,"feline_armor_layer", 14, 0,
            FELINE_HELMET_MODIFIERS, Rarity.UNCOMMON);

    /**
     * Every piece shares the "feline_armor_layer" texture name and the LIGHT material. The tiers
     * differ only in the two numbers, the modifier map and the rarity.
     */
    public static final RegistryObject<Item> FELINE_CHESTPLATE = registerFelineArmor("feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer",14, 1,
            FELINE_CHEST_MODIFIERS, Rarity.UNCOMMON);

    public static final RegistryObject<Item> FELINE_LEGGINGS = registerFelineArmor("feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer",14, 0,
            FELINE_LEG_MODIFIERS, Rarity.UNCOMMON);

    public static final RegistryObject<Item> FELINE_BOOTS = registerFelineArmor("feline_boots",
            ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS,"feline_armor_layer", 14, 0,
            FELINE_BOOTS_MODIFIERS, Rarity.UNCOMMON);

// ====================================================================
// ===================== ENHANCED FELINE SET ==========================
// ====================================================================

    private static final Map<ResourceLocation, AttributeModifier> ENHANCED_FELINE_HELMET_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> ENHANCED_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 8, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> ENHANCED_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> ENHANCED_FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    /**
     * Registry names must be unique within the item registry, so each tier prefixes the base piece
     * name ("enhanced_", "superior_", and so on).
     */
    public static final RegistryObject<Item> ENHANCED_FELINE_HELMET = registerFelineArmor("enhanced_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 23, 0,
            ENHANCED_FELINE_HELMET_MODIFIERS, Rarity.RARE);

    public static final RegistryObject<Item> ENHANCED_FELINE_CHESTPLATE = registerFelineArmor("enhanced_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 23, 2,
            ENHANCED_FELINE_CHEST_MODIFIERS, Rarity.RARE);

    public static final RegistryObject<Item> ENHANCED_FELINE_LEGGINGS = registerFelineArmor("enhanced_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 23, 1,
            ENHANCED_FELINE_LEG_MODIFIERS, Rarity.RARE);

    public static final RegistryObject<Item> ENHANCED_FELINE_BOOTS = registerFelineArmor("enhanced_feline_boots",
            ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS, "feline_armor_layer", 23, 0,
            ENHANCED_FELINE_BOOTS_MODIFIERS, Rarity.RARE);

// ====================================================================
// ===================== SUPERIOR FELINE SET ==========================
// ====================================================================

    private static final Map<ResourceLocation, AttributeModifier> SUPERIOR_FELINE_HELMET_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> SUPERIOR_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.15f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 11, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> SUPERIOR_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> SUPERIOR_FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    /**
     * From this tier on, rarity comes from ModRarities rather than the vanilla Rarity enum, which
     * only goes up to EPIC.
     */
    public static final RegistryObject<Item> SUPERIOR_FELINE_HELMET = registerFelineArmor("superior_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 34, 1,
            SUPERIOR_FELINE_HELMET_MODIFIERS, ModRarities.EPIC);

    public static final RegistryObject<Item> SUPERIOR_FELINE_CHESTPLATE = registerFelineArmor("superior_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 34, 3,
            SUPERIOR_FELINE_CHEST_MODIFIERS, ModRarities.EPIC);

    public static final RegistryObject<Item> SUPERIOR_FELINE_LEGGINGS = registerFelineArmor("superior_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 34, 2,
            SUPERIOR_FELINE_LEG_MODIFIERS, ModRarities.EPIC);

    public static final RegistryObject<Item> SUPERIOR_FELINE_BOOTS = registerFelineArmor("superior_feline_boots",
            ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS, "feline_armor_layer", 34, 1,
            SUPERIOR_FELINE_BOOTS_MODIFIERS, ModRarities.EPIC);

// ====================================================================
// =================== MASTERCRAFTED FELINE SET =======================
// ====================================================================

    private static final Map<ResourceLocation, AttributeModifier> MASTERCRAFTED_FELINE_HELMET_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> MASTERCRAFTED_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.20f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 45, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> MASTERCRAFTED_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> MASTERCRAFTED_FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    public static final RegistryObject<Item> MASTERCRAFTED_FELINE_HELMET = registerFelineArmor("mastercrafted_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 41, 1,
            MASTERCRAFTED_FELINE_HELMET_MODIFIERS, ModRarities.LEGENDARY);

    public static final RegistryObject<Item> MASTERCRAFTED_FELINE_CHESTPLATE = registerFelineArmor("mastercrafted_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 41, 3,
            MASTERCRAFTED_FELINE_CHEST_MODIFIERS, ModRarities.LEGENDARY);

    public static final RegistryObject<Item> MASTERCRAFTED_FELINE_LEGGINGS = registerFelineArmor("mastercrafted_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 41, 2,
            MASTERCRAFTED_FELINE_LEG_MODIFIERS, ModRarities.LEGENDARY);

    public static final RegistryObject<Item> MASTERCRAFTED_FELINE_BOOTS = registerFelineArmor("mastercrafted_feline_boots",
            ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS, "feline_armor_layer", 41, 1,
            MASTERCRAFTED_FELINE_BOOTS_MODIFIERS, ModRarities.LEGENDARY);

// ====================================================================
// ==================== GRANDMASTER FELINE SET ========================
// ====================================================================

    private static final Map<ResourceLocation, AttributeModifier> GRANDMASTER_FELINE_HELMET_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> GRANDMASTER_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.22f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 17, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 46, AttributeModifier.Operation.ADDITION)
    );
    private static final Map<ResourceLocation, AttributeModifier> GRANDMASTER_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION)
    );

    /**
     * Only three grandmaster items are registered here. Anything that looks up a grandmaster piece
     * for every slot will find no entry for boots in this class.
     */
    public static final RegistryObject<Item> GRANDMASTER_FELINE_HELMET = registerFelineArmor("grandmaster_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 58, 2,
            GRANDMASTER_FELINE_HELMET_MODIFIERS, ModRarities.MYTHIC);

    public static final RegistryObject<Item> GRANDMASTER_FELINE_CHESTPLATE = registerFelineArmor("grandmaster_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 58, 3,
            GRANDMASTER_FELINE_CHEST_MODIFIERS, ModRarities.MYTHIC);

    /**
     * This is the last field, so the class holds no state beyond the registered items and their
     * modifier maps.
     */
    public static final RegistryObject<Item> GRANDMASTER_FELINE_LEGGINGS = registerFelineArmor("grandmaster_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 58, 2,
            GRANDMASTER_FELINE_LEG_MODIFIERS, ModRarities.MYTHIC);
}

/*
 * Builds the mod's armor catalogue as static RegistryObject fields on one DeferredRegister<Item>,
 * grouped into families of five quality tiers each, plus a single chestplate. Each field calls one
 * of five private helpers, which register a supplier. That supplier later builds a FelineArmor,
 * GriffinArmor, WolfArmor, BearArmor or WitcherArmor around a fresh anonymous ArmorMaterial and an
 * anonymous subclass that picks the texture. The material's m_7366_ looks up
 * ArmorStatsJsonReader.registeredArmorStats by the bare registry id each time it runs and falls
 * back to 1. The four family helpers pin the class list to WITCHER, while registerWitcherArmor
 * takes the list from its caller.
 */
package pelvitix.init;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.WitcherArmor;
import pelvitix.items.armor.cat_school.BearArmor;
import pelvitix.items.armor.cat_school.FelineArmor;
import pelvitix.items.armor.cat_school.GriffinArmor;
import pelvitix.items.armor.cat_school.WolfArmor;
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
 * Subscribes on the mod event bus with the "witcherworld" mod id, so this must match the namespace
 * used by every ResourceLocation and registry name below.
 *
 * Subscribes to the MOD event bus, not the Forge bus, so only mod lifecycle events reach static
 * handlers in this class.
 *
 * Registered on the MOD event bus under the "witcherworld" mod id; ITEMS must be registered to
 * that bus for any of the RegistryObjects below to resolve.
 *
 * Subscribed on the MOD event bus under the "witcherworld" mod id. Every field below is a static
 * final initialised in textual order when the class loads, so each registerWitcherArmor call runs
 * once, in the order written. Registry names must stay unique across all of these calls.
 *
 * This class only holds static registration data and declares no event handler methods.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor {
    /**
     * This is declared before every RegistryObject field because each helper calls ITEMS.register
     * while the class initialises, and static fields initialise in textual order. If it sat below
     * any such field, ITEMS would still be null at that call and class loading would fail with a
     * NullPointerException. DeferredRegister.create ties the register to Forge's item registry
     * under the "witcherworld" namespace, so the id "feline_helmet" becomes
     * witcherworld:feline_helmet. Registering the same id twice makes DeferredRegister throw,
     * which would also abort class initialisation.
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
     * It holds the same three attribute keys as the feline helmet map, but with the CHEST_* UUID
     * constants and larger additive amounts: 5 monster_resistance and 20 elementa_resistance.
     * Map.of builds an unmodifiable map that rejects null keys or values and throws
     * IllegalArgumentException on a repeated key. Listing the same ResourceLocation twice would
     * therefore abort class loading. The 0.05f literal is a float widened to the double parameter,
     * so the stored amount is about 0.0500000007 rather than exactly 0.05.
     */
    private static final Map<ResourceLocation, AttributeModifier> FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)
    );
    /**
     * This must stay declared above FELINE_LEGGINGS, because that field's initialiser names it
     * directly and Java rejects such a forward reference at compile time. As a MULTIPLY_TOTAL
     * modifier, 0.05 scales the attack_damage total by 1.05 when applied, so 6.0 becomes 6.3. The
     * two ADDITION entries add 3 and 10 to their attributes.
     */
    private static final Map<ResourceLocation, AttributeModifier> FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)
    );
    /**
     * Every boots map in this class reuses the same BOOTS_* constants, so any two boots share a
     * UUID per attribute, and an attribute instance holds at most one modifier per UUID. Map.of
     * defines no iteration order, so code that walks these entries must not rely on the order they
     * are written here.
     */
    private static final Map<ResourceLocation, AttributeModifier> FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    /**
     * This registers witcherworld:feline_helmet. The id string is also the key into
     * ArmorStatsJsonReader.registeredArmorStats and the value m_6082_ returns, so renaming it
     * changes which stats entry is found. The values 14 and 0 pass through unchanged as reqlvl and
     * glyphCount. The RegistryObject resolves only after the registry event, so calling get() on
     * it while the class is still initialising throws.
     */
    public static final RegistryObject<Item> FELINE_HELMET = registerFelineArmor("feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET,"feline_armor_layer", 14, 0,
            FELINE_HELMET_MODIFIERS, Rarity.UNCOMMON);

    /**
     * Among the base feline pieces only the chestplate passes a glyphCount of 1; the other three
     * pass 0. With all four base pieces worn and their modifiers applied, monster_resistance gains
     * 1 + 5 + 3 + 2 = 11 and elementa_resistance gains 5 + 20 + 10 + 5 = 40.
     */
    public static final RegistryObject<Item> FELINE_CHESTPLATE = registerFelineArmor("feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer",14, 1,
            FELINE_CHEST_MODIFIERS, Rarity.UNCOMMON);

    /**
     * The leggings share "feline_armor_layer" with the rest of the set. The texture override
     * appends _2 only when the render slot is EquipmentSlot.LEGS, so this piece renders from
     * witcherworld:textures/models/armor/feline_armor_layer_2.png and the other three from
     * ..._1.png.
     */
    public static final RegistryObject<Item> FELINE_LEGGINGS = registerFelineArmor("feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer",14, 0,
            FELINE_LEG_MODIFIERS, Rarity.UNCOMMON);

    /**
     * MULTIPLY_TOTAL modifiers compound rather than add. With all four base pieces applied the
     * attack_damage total is multiplied by 1.05^4 ≈ 1.2155, so a base of 8 becomes about 9.72, not
     * the 9.6 that a flat +20% would give.
     */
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
    /**
     * The enhanced chest doubles the base chest's attack multiplier to 0.10 (about 0.1000000015
     * once widened) and raises the additive amounts to 8 and 30. The other enhanced slots use
     * 0.06.
     */
    private static final Map<ResourceLocation, AttributeModifier> ENHANCED_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 8, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)
    );
    /**
     * These leggings amounts (0.06, 4, 10) differ from the base leggings only in the multiplier
     * and monster_resistance, while elementa_resistance stays at 10.
     */
    private static final Map<ResourceLocation, AttributeModifier> ENHANCED_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)
    );
    /**
     * Only the attack multiplier (0.06) and monster_resistance (3) change from the base boots, and
     * elementa_resistance stays at 5. The 0.06f literal widens to about 0.0599999987.
     */
    private static final Map<ResourceLocation, AttributeModifier> ENHANCED_FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    /**
     * The enhanced tier requires reqlvl 23 and uses Rarity.RARE. It reuses "feline_armor_layer",
     * so it renders exactly like the base set, and only its registry id tells the stats lookup
     * which entry applies.
     */
    public static final RegistryObject<Item> ENHANCED_FELINE_HELMET = registerFelineArmor("enhanced_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 23, 0,
            ENHANCED_FELINE_HELMET_MODIFIERS, Rarity.RARE);

    /**
     * glyphCount rises to 2 here, against 1 on the base chestplate. Each call builds its own
     * anonymous ArmorMaterial, so two tiers never share a material object even though every value
     * except the id-driven ones is the same.
     */
    public static final RegistryObject<Item> ENHANCED_FELINE_CHESTPLATE = registerFelineArmor("enhanced_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 23, 2,
            ENHANCED_FELINE_CHEST_MODIFIERS, Rarity.RARE);

    /**
     * With all four enhanced pieces applied, monster_resistance gains 2 + 8 + 4 + 3 = 17 and
     * elementa_resistance gains 5 + 30 + 10 + 5 = 50.
     */
    public static final RegistryObject<Item> ENHANCED_FELINE_LEGGINGS = registerFelineArmor("enhanced_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 23, 1,
            ENHANCED_FELINE_LEG_MODIFIERS, Rarity.RARE);

    /**
     * Compounded, the enhanced attack multipliers give 1.06 × 1.10 × 1.06 × 1.06 ≈ 1.3101, so a
     * base of 10 reaches about 13.1 when all four are applied.
     */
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
    /**
     * The superior chest uses 0.15 (about 0.1500000060 as a double), with 11 monster_resistance
     * and 35 elementa_resistance.
     */
    private static final Map<ResourceLocation, AttributeModifier> SUPERIOR_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.15f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 11, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)
    );
    /**
     * The superior leggings add 5 monster_resistance and 15 elementa_resistance on top of a 0.08
     * multiplier.
     */
    private static final Map<ResourceLocation, AttributeModifier> SUPERIOR_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)
    );
    /**
     * The superior boots keep 5 elementa_resistance, the same as every lower boots tier, and raise
     * monster_resistance to 4.
     */
    private static final Map<ResourceLocation, AttributeModifier> SUPERIOR_FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    /**
     * The superior tier switches from vanilla Rarity constants to ModRarities.EPIC, which is
     * passed where a Rarity is expected. The helmet requires reqlvl 34 and is the first feline
     * helmet with a glyphCount above 0.
     */
    public static final RegistryObject<Item> SUPERIOR_FELINE_HELMET = registerFelineArmor("superior_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 34, 1,
            SUPERIOR_FELINE_HELMET_MODIFIERS, ModRarities.EPIC);

    /**
     * With glyphCount 3 this chestplate matches the mastercrafted and grandmaster chestplates, so
     * glyphCount stops rising across tiers at this point.
     */
    public static final RegistryObject<Item> SUPERIOR_FELINE_CHESTPLATE = registerFelineArmor("superior_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 34, 3,
            SUPERIOR_FELINE_CHEST_MODIFIERS, ModRarities.EPIC);

    /**
     * With all four superior pieces applied, monster_resistance gains 3 + 11 + 5 + 4 = 23 and
     * elementa_resistance gains 5 + 35 + 15 + 5 = 60.
     */
    public static final RegistryObject<Item> SUPERIOR_FELINE_LEGGINGS = registerFelineArmor("superior_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 34, 2,
            SUPERIOR_FELINE_LEG_MODIFIERS, ModRarities.EPIC);

    /**
     * Compounded, the superior attack multiplier is 1.08^3 × 1.15 ≈ 1.4487 for the full set.
     */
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
    /**
     * The mastercrafted chest carries 0.20, twice the other mastercrafted slots' 0.10, together
     * with 15 monster_resistance and 45 elementa_resistance.
     */
    private static final Map<ResourceLocation, AttributeModifier> MASTERCRAFTED_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.20f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 45, AttributeModifier.Operation.ADDITION)
    );
    /**
     * The leggings add 6 monster_resistance and 15 elementa_resistance, so elementa_resistance
     * does not rise from the superior leggings.
     */
    private static final Map<ResourceLocation, AttributeModifier> MASTERCRAFTED_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)
    );
    /**
     * These boots give 5 to both resistances. The int literals widen to 5.0 exactly.
     */
    private static final Map<ResourceLocation, AttributeModifier> MASTERCRAFTED_FELINE_BOOTS_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.10f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    );

    /**
     * The mastercrafted tier requires reqlvl 41 and uses ModRarities.LEGENDARY. Its glyphCount
     * values (1, 3, 2, 1) repeat the superior tier's.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_FELINE_HELMET = registerFelineArmor("mastercrafted_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 41, 1,
            MASTERCRAFTED_FELINE_HELMET_MODIFIERS, ModRarities.LEGENDARY);

    /**
     * With all four mastercrafted pieces applied, monster_resistance gains 4 + 15 + 6 + 5 = 30 and
     * elementa_resistance gains 5 + 45 + 15 + 5 = 70.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_FELINE_CHESTPLATE = registerFelineArmor("mastercrafted_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 41, 3,
            MASTERCRAFTED_FELINE_CHEST_MODIFIERS, ModRarities.LEGENDARY);

    /**
     * Compounded, the mastercrafted attack multiplier is 1.10^3 × 1.20 ≈ 1.5972, so a base of 10
     * becomes about 16.0.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_FELINE_LEGGINGS = registerFelineArmor("mastercrafted_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 41, 2,
            MASTERCRAFTED_FELINE_LEG_MODIFIERS, ModRarities.LEGENDARY);

    /**
     * These boots close the mastercrafted set. Like every feline piece they go through
     * registerFelineArmor, so the class list is fixed to WITCHER by the helper, not by this call.
     */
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
    /**
     * The grandmaster chest has a 0.22 multiplier (about 0.2199999988 as a double), 17
     * monster_resistance and 46 elementa_resistance.
     */
    private static final Map<ResourceLocation, AttributeModifier> GRANDMASTER_FELINE_CHEST_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.22f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 17, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 46, AttributeModifier.Operation.ADDITION)
    );
    /**
     * This map has no matching boots map. GRANDMASTER_FELINE_BOOTS passes its map inline instead,
     * so changing grandmaster boots values means editing that call.
     */
    private static final Map<ResourceLocation, AttributeModifier> GRANDMASTER_FELINE_LEG_MODIFIERS = Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11f, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION)
    );

    /**
     * The grandmaster tier requires reqlvl 58 and uses ModRarities.MYTHIC. The helmet's glyphCount
     * of 2 is its highest across the feline tiers.
     */
    public static final RegistryObject<Item> GRANDMASTER_FELINE_HELMET = registerFelineArmor("grandmaster_feline_helmet",
            ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "feline_armor_layer", 58, 2,
            GRANDMASTER_FELINE_HELMET_MODIFIERS, ModRarities.MYTHIC);

    /**
     * With the four grandmaster pieces applied, monster_resistance gains 5 + 17 + 7 + 6 = 35 and
     * elementa_resistance gains 6 + 46 + 16 + 6 = 74. The attack multiplier compounds to 1.11^3 ×
     * 1.22 ≈ 1.6685.
     */
    public static final RegistryObject<Item> GRANDMASTER_FELINE_CHESTPLATE = registerFelineArmor("grandmaster_feline_chestplate",
            ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "feline_armor_layer", 58, 3,
            GRANDMASTER_FELINE_CHEST_MODIFIERS, ModRarities.MYTHIC);

    /**
     * The class holds no state beyond the registered items and their modifier maps.
     */
    public static final RegistryObject<Item> GRANDMASTER_FELINE_LEGGINGS = registerFelineArmor("grandmaster_feline_leggings",
            ModArmorMaterials.LIGHT, ArmorItem.Type.LEGGINGS, "feline_armor_layer", 58, 2,
            GRANDMASTER_FELINE_LEG_MODIFIERS, ModRarities.MYTHIC);

    /**
     * The map is written inline here. 0.11F widens to about 0.1099999994, and 6D is already a
     * double. A repeated key in this inline Map.of would throw during class initialisation, just
     * as in the named maps.
     */
    public static final RegistryObject<Item> GRANDMASTER_FELINE_BOOTS = registerFelineArmor("grandmaster_feline_boots", ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS, "feline_armor_layer", 58, 2, Map.of(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);

    /**
     * This helper registers one feline item. It reads id, slot, layer, reqlvl, glyphCount, atts
     * and rarity. The slot becomes the ArmorItem.Type for the constructor, and the class list is
     * always a one-element list holding WITCHER. It returns the RegistryObject straight from
     * ITEMS.register, so the caller's field is only a handle until the registry event runs the
     * supplier.
     */
    private static RegistryObject<Item> registerFelineArmor(String id, ModArmorMaterials material, ArmorItem.Type slot, String layer, int reqlvl, int glyphCount, Map<ResourceLocation, AttributeModifier> atts, Rarity rarity) {
        // The lambda is a deferred supplier. No FelineArmor exists until Forge fires the item
        // registry event, and each run builds a brand-new ArmorMaterial. id and layer are captured
        // as effectively final parameters, which keeps every item's lookups and texture path
        // pinned to the values of its own call.
        return ITEMS.register(id, ()->new FelineArmor(new ArmorMaterial() {
            // m_266425_ ignores the ArmorItem.Type argument and returns 0 for every slot. The
            // parameter name type here is local to this method and does not clash with the
            // helper's slot parameter.
            @Override
            public int m_266425_(ArmorItem.Type type) {
                return 0;
            }

            // m_7366_ also ignores its argument. Its result depends only on the captured id, so it
            // is the one member whose value can vary between items built by this helper.
            @Override
            public int m_7366_(ArmorItem.Type type) {
                // The map is consulted on every call, not once at construction. An entry added to
                // registeredArmorStats after the item is built is therefore picked up on the next
                // call, and the key is the bare id such as "enhanced_feline_boots", with no
                // namespace.
                if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                    // This returns the Armor field of the entry stored under this id. If the stats
                    // map holds "feline_helmet" with Armor set to 3, this returns 3 for that
                    // helmet.
                    return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                }
                // This is the fallback when the stats map holds no key equal to id, so an item
                // missing from the stats source still yields 1 rather than 0.
                return 1;
            }

            // m_6646_ returns 0 for every item this helper builds.
            @Override
            public int m_6646_() {
                return 0;
            }

            // m_7344_ returns the same SoundEvents.f_11677_ constant for every material made here.
            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11677_;
            }

            // m_6230_ returns null for every item from this helper, and no Ingredient object is
            // ever created.
            @Override
            public Ingredient m_6230_() {
                return null;
            }

            // m_6082_ returns the registry id itself, so each material's name is unique whenever
            // the ids are unique. Two items never report the same string here.
            @Override
            public String m_6082_() {
                return id;
            }

            // m_6651_ returns 0 regardless of tier.
            @Override
            public float m_6651_() {
                return 0;
            }

            // m_6649_ also returns 0 regardless of tier, so the two float members are identical
            // across the whole feline family.
            @Override
            public float m_6649_() {
                return 0;
            }
        }, slot, new Item.Properties().m_41497_(rarity), reqlvl, glyphCount, atts, Arrays.asList(IPlayerClass.Classes.WITCHER)){
            // The anonymous subclass exists only to supply getArmorTexture. Its slot parameter is
            // an EquipmentSlot that shadows the helper's ArmorItem.Type slot, so the check below
            // uses the slot the renderer passes in, not the type given at registration.
            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                // For layer "feline_armor_layer" this yields
                // witcherworld:textures/models/armor/feline_armor_layer_2.png when slot is LEGS,
                // and ..._1.png for HEAD, CHEST, FEET or any other slot. The type argument is not
                // used, so overlay variants get the same path.
                return "witcherworld:textures/models/armor/"+layer+"_"+(slot==EquipmentSlot.LEGS ? "2" : "1")+".png";
            }
        });
    }

    /**
     * Griffin pieces pass ModArmorMaterials.MEDIUM and start at reqlvl 11. This helmet adds 5
     * sign_intensity, 2 monster_resistance and 5 elementa_resistance, all as ADDITION. The D
     * suffix makes each amount a double, so no float widening happens in the griffin maps.
     */
    public static final RegistryObject<Item> GRIFFIN_HELMET = registerGriffinArmor("griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 11, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);
    /**
     * The griffin chestplate map has only two entries, sign_intensity 5 and monster_resistance 15,
     * with no elementa_resistance. Its glyphCount is 1.
     */
    public static final RegistryObject<Item> GRIFFIN_CHESTPLATE = registerGriffinArmor("griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 11, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);
    /**
     * With the four base griffin pieces applied, sign_intensity gains 5 × 4 = 20,
     * monster_resistance gains 2 + 15 + 7 + 2 = 26, and elementa_resistance gains 5 + 17 = 22,
     * because only the helmet and leggings carry it.
     */
    public static final RegistryObject<Item> GRIFFIN_LEGGINGS = registerGriffinArmor("griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 11, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 17D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);
    /**
     * Like the chestplate, these boots omit elementa_resistance and carry just sign_intensity 5
     * and monster_resistance 2.
     */
    public static final RegistryObject<Item> GRIFFIN_BOOTS = registerGriffinArmor("griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 11, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);

    /**
     * The enhanced griffin tier requires reqlvl 18 and uses Rarity.RARE. This helmet raises each
     * amount by one or two over the base helmet: 6, 3 and 6.
     */
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_HELMET = registerGriffinArmor("enhanced_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 18, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);
    /**
     * The enhanced chestplate doubles sign_intensity to 10 and sets monster_resistance to 20, with
     * glyphCount 2.
     */
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_CHESTPLATE = registerGriffinArmor("enhanced_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 18, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);
    /**
     * With all four enhanced griffin pieces applied, sign_intensity gains 6 + 10 + 6 + 6 = 28,
     * monster_resistance gains 3 + 20 + 7 + 3 = 33, and elementa_resistance gains 6 + 19 = 25.
     */
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_LEGGINGS = registerGriffinArmor("enhanced_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 18, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 19D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);
    /**
     * These boots go through registerGriffinArmor like the rest of the family, so they are built
     * as a GriffinArmor with a WITCHER-only class list.
     */
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_BOOTS = registerGriffinArmor("enhanced_griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 18, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);

    /**
     * The superior griffin tier requires reqlvl 26 and uses ModRarities.EPIC. The helmet gives
     * sign_intensity 8, monster_resistance 4 and elementa_resistance 8.
     */
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_HELMET = registerGriffinArmor("superior_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 26, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);
    /**
     * This chestplate carries the same two amounts as the enhanced chestplate (10 and 20), so only
     * reqlvl 26, glyphCount 3 and rarity set it apart.
     */
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_CHESTPLATE = registerGriffinArmor("superior_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 26, 3, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);
    /**
     * With all four superior griffin pieces applied, sign_intensity gains 8 + 10 + 8 + 8 = 34,
     * monster_resistance gains 4 + 20 + 10 + 4 = 38, and elementa_resistance gains 8 + 23 = 31.
     */
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_LEGGINGS = registerGriffinArmor("superior_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 26, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 23D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);
    /**
     * The superior boots give sign_intensity 8 and monster_resistance 4, and still have no
     * elementa_resistance entry.
     */
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_BOOTS = registerGriffinArmor("superior_griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 26, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);

    /**
     * The mastercrafted griffin tier requires reqlvl 35 and uses ModRarities.LEGENDARY. The helmet
     * gives 10, 5 and 10.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_HELMET = registerGriffinArmor("mastercrafted_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 35, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);
    /**
     * The mastercrafted chestplate doubles sign_intensity to 20 and raises monster_resistance to
     * 30.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_CHESTPLATE = registerGriffinArmor("mastercrafted_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 35, 3, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 20D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 30D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);
    /**
     * With all four mastercrafted griffin pieces applied, sign_intensity gains 10 + 20 + 10 + 10 =
     * 50, monster_resistance gains 5 + 30 + 10 + 5 = 50, and elementa_resistance gains 10 + 30 =
     * 40.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_LEGGINGS = registerGriffinArmor("mastercrafted_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 35, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 30D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);
    /**
     * These boots give sign_intensity 10 and monster_resistance 5, with glyphCount 1 like the
     * mastercrafted helmet.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_BOOTS = registerGriffinArmor("mastercrafted_griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 35, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);

    /**
     * The grandmaster tier requires level 46 and uses MYTHIC rarity, the same as the grandmaster
     * feline boots.
     */
    public static final RegistryObject<Item> GRANDMASTER_GRIFFIN_HELMET = registerGriffinArmor("grandmaster_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 46, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 11D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 12D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);
    /**
     * The grandmaster griffin chestplate gives sign_intensity 22 and monster_resistance 31, with
     * glyphCount 3.
     */
    public static final RegistryObject<Item> GRANDMASTER_GRIFFIN_CHESTPLATE = registerGriffinArmor("grandmaster_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 46, 3, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 22D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 31D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);
    /**
     * Adding the grandmaster helmet and boots, the full grandmaster griffin set gives
     * sign_intensity 11 + 22 + 11 + 11 = 55, monster_resistance 6 + 31 + 11 + 6 = 54, and
     * elementa_resistance 12 + 33 = 45.
     */
    public static final RegistryObject<Item> GRANDMASTER_GRIFFIN_LEGGINGS = registerGriffinArmor("grandmaster_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 46, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 11D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 11D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 33D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);

// Grandmaster Griffin Armor
    public static final RegistryObject<Item> GRANDMASTER_GRIFFIN_BOOTS = registerGriffinArmor(
            "grandmaster_griffin_boots",
            ModArmorMaterials.MEDIUM,
            ArmorItem.Type.BOOTS,
            "griffin_armor_layer",
            46,
            2,
    Map.of(
            new ResourceLocation("witcherworld:sign_intensity"),
            new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 11.0, AttributeModifier.Operation.ADDITION),
            new ResourceLocation("witcherworld:monster_resistance"),
            new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION)
    ),
            ModRarities.MYTHIC
    );

    /**
     * This mirrors registerFelineArmor but constructs a GriffinArmor. It takes the same eight
     * parameters in the same order, and as there, the slot is passed as the ArmorItem.Type and the
     * class list is a one-element WITCHER list.
     */
    private static RegistryObject<Item> registerGriffinArmor(
            String id,
            ModArmorMaterials material,
            ArmorItem.Type slot,
            String layer,
            int reqlvl,
            int glyphCount,
            Map<ResourceLocation, AttributeModifier> atts,
            Rarity rarity
    ) {
        // The id passed here is the sole source of uniqueness. It becomes the registry path, the
        // stats key read by m_7366_ and the string m_6082_ returns, so any two calls with the same
        // id clash at registration.
        return ITEMS.register(
                id,
                () -> new GriffinArmor(
                        new ArmorMaterial() {
                            @Override
                            public int m_266425_(ArmorItem.Type type) {
                                return 0; // Durability
                            }

                            // Just as in the feline helper, the ArmorItem.Type argument is
                            // ignored. The result depends only on the captured id and on what
                            // registeredArmorStats holds at the moment of the call.
                            @Override
                            public int m_7366_(ArmorItem.Type type) {
                                // Armor value comes from the JSON stats, if present
                                if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                                    // This returns the entry's Armor field. For "griffin_helmet"
                                    // mapped to an entry whose Armor is 2, this method returns 2.
                                    return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                                }
                                // This runs whenever the stats map has no key equal to id,
                                // including for ids that are spelled differently from the stats
                                // source.
                                return 1; // Fallback armor value
                            }

                            @Override
                            public int m_6646_() {
                                return 0; // Default enchantability value
                            }

                            @Override
                            public SoundEvent m_7344_() {
                                return SoundEvents.f_11677_; // Equip sound
                            }

                            @Override
                            public Ingredient m_6230_() {
                                return null; // No repair ingredient
                            }

                            @Override
                            public String m_6082_() {
                                // Because the material name is the id, the griffin and feline
                                // materials stay distinct even though they share every other
                                // constant returned in this class.
                                return id; // Unique ID for the armor material
                            }

                            @Override
                            public float m_6651_() {
                                return 0; // Toughness setting
                            }

                            @Override
                            public float m_6649_() {
                                return 0.0F; // Knockback resistance
                            }
                        },
                        slot,
                        new Item.Properties().m_41497_(rarity),
                        reqlvl,
                        glyphCount,
                        atts,
                        Arrays.asList(IPlayerClass.Classes.WITCHER)

                ) {
                    // As in the feline helper, the EquipmentSlot parameter shadows the helper's
                    // slot, so the texture choice follows the slot being rendered.
                    @Override
                    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                        // For "griffin_armor_layer" in the LEGS slot this gives
                        // witcherworld:textures/models/armor/griffin_armor_layer_2.png, and every
                        // other slot gets griffin_armor_layer_1.png.
                        return "witcherworld:textures/models/armor/" + layer + "_" + (slot == EquipmentSlot.LEGS ? "2" : "1") + ".png";
                    }
                }
        );
    }

    // Wolven




    public static final RegistryObject<Item> WOLF_HELMET = registerWolvenArmor(
            "wolf_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "wolf_armor_layer",
            14,
            0,
            Map.of(
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.UNCOMMON
    );

    /**
     * The wolf chestplate passes a single-entry map, 15 monster_resistance, so it adds no attack,
     * sign or elementa value. The wolf family uses ModArmorMaterials.LIGHT with reqlvl 14.
     */
    public static final RegistryObject<Item> WOLF_CHESTPLATE = registerWolvenArmor(
            "wolf_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "wolf_armor_layer",
            14,
            1,
            Map.of(
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.UNCOMMON
    );

    /**
     * These leggings carry all four attribute kinds. The 0.05F multiplier widens to about
     * 0.0500000007, and the three ADDITION amounts are 5, 7 and 17.
     */
    public static final RegistryObject<Item> WOLF_LEGGINGS = registerWolvenArmor(
            "wolf_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "wolf_armor_layer",
            14,
            0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 17.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.UNCOMMON
    );

    /**
     * With all four base wolf pieces applied, attack_damage is multiplied by 1.05 × 1.05 = 1.1025,
     * because only the leggings and boots carry it. Sign_intensity gains 10, monster_resistance
     * gains 2 + 15 + 7 + 2 = 26, and elementa_resistance gains 2 + 17 = 19.
     */
    public static final RegistryObject<Item> WOLF_BOOTS = registerWolvenArmor(
            "wolf_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "wolf_armor_layer",
            14,
            0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.UNCOMMON
    );

    /**
     * The enhanced wolf tier requires reqlvl 21 and uses Rarity.RARE. Unlike the base wolf helmet,
     * this helmet also carries a 0.06F attack multiplier, for four entries in all.
     */
    public static final RegistryObject<Item> ENHANCED_WOLF_HELMET = registerWolvenArmor(
            "enhanced_wolf_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "wolf_armor_layer",
            21,
            0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.RARE
    );

    /**
     * The enhanced wolf chestplate stays a single-entry map, raised to 20 monster_resistance, with
     * glyphCount 2.
     */
    public static final RegistryObject<Item> ENHANCED_WOLF_CHESTPLATE = registerWolvenArmor(
            "enhanced_wolf_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "wolf_armor_layer",
            21,
            2,
            Map.of(
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.RARE
    );

    /**
     * The enhanced leggings give 0.06 attack, 6 sign_intensity, 7 monster_resistance and 19
     * elementa_resistance, with glyphCount 1.
     */
    public static final RegistryObject<Item> ENHANCED_WOLF_LEGGINGS = registerWolvenArmor(
            "enhanced_wolf_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "wolf_armor_layer",
            21,
            1,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 19.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.RARE
    );

    /**
     * With all four enhanced wolf pieces applied, attack_damage compounds to 1.06^3 ≈ 1.1910,
     * sign_intensity gains 12, monster_resistance gains 3 + 20 + 7 + 3 = 33, and
     * elementa_resistance gains 6 + 19 = 25.
     */
    public static final RegistryObject<Item> ENHANCED_WOLF_BOOTS = registerWolvenArmor(
            "enhanced_wolf_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "wolf_armor_layer",
            21,
            0,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3.0, AttributeModifier.Operation.ADDITION)
            ),
            Rarity.RARE
    );

    /**
     * The superior wolf tier requires reqlvl 34 and uses ModRarities.EPIC. This helmet has no
     * attack entry again and gives 8 monster_resistance, 4 sign_intensity and 8
     * elementa_resistance. The entries are written in a different order than in other helmets,
     * which Map.of ignores.
     */
    public static final RegistryObject<Item> SUPERIOR_WOLF_HELMET = registerWolvenArmor(
            "superior_wolf_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "wolf_armor_layer",
            34,
            1,
            Map.of(
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 4.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.EPIC
    );

    /**
     * The superior wolf chestplate gives 25 monster_resistance, with glyphCount 3.
     */
    public static final RegistryObject<Item> SUPERIOR_WOLF_CHESTPLATE = registerWolvenArmor(
            "superior_wolf_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "wolf_armor_layer",
            34,
            3,
            Map.of(
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 25.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.EPIC
    );

    /**
     * These leggings carry a 0.08F multiplier, widened to about 0.0799999982, plus 8
     * sign_intensity, 10 monster_resistance and 23 elementa_resistance.
     */
    public static final RegistryObject<Item> SUPERIOR_WOLF_LEGGINGS = registerWolvenArmor(
            "superior_wolf_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "wolf_armor_layer",
            34,
            2,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 23.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.EPIC
    );

    /**
     * With all four superior wolf pieces applied, attack_damage compounds to 1.08 × 1.08 ≈ 1.1664
     * from the leggings and boots. Sign_intensity gains 4 + 8 = 12, monster_resistance gains 8 +
     * 25 + 10 + 4 = 47, and elementa_resistance gains 8 + 23 = 31.
     */
    public static final RegistryObject<Item> SUPERIOR_WOLF_BOOTS = registerWolvenArmor(
            "superior_wolf_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "wolf_armor_layer",
            34,
            1,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.EPIC
    );

    /**
     * The mastercrafted wolf tier requires reqlvl 41 and uses ModRarities.LEGENDARY. The helmet
     * gives 10 sign_intensity, 5 monster_resistance and 10 elementa_resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_WOLF_HELMET = registerWolvenArmor(
            "mastercrafted_wolf_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "wolf_armor_layer",
            41,
            1,
            Map.of(
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.LEGENDARY
    );

    /**
     * The mastercrafted wolf chestplate gives 30 monster_resistance, with glyphCount 3.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_WOLF_CHESTPLATE = registerWolvenArmor(
            "mastercrafted_wolf_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "wolf_armor_layer",
            41,
            3,
            Map.of(
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 30.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.LEGENDARY
    );

    /**
     * The 0.1F literal widens to about 0.1000000015. These leggings also give 10 sign_intensity,
     * 10 monster_resistance and 30 elementa_resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_WOLF_LEGGINGS = registerWolvenArmor(
            "mastercrafted_wolf_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "wolf_armor_layer",
            41,
            2,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 30.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.LEGENDARY
    );

    /**
     * With all four mastercrafted wolf pieces applied, attack_damage compounds to 1.1 × 1.1 ≈
     * 1.21. Sign_intensity gains 20, monster_resistance gains 5 + 30 + 10 + 5 = 50, and
     * elementa_resistance gains 10 + 30 = 40.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_WOLF_BOOTS = registerWolvenArmor(
            "mastercrafted_wolf_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "wolf_armor_layer",
            41,
            1,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.LEGENDARY
    );

    /**
     * The grandmaster wolf tier requires reqlvl 58 and uses ModRarities.MYTHIC. The helmet gives
     * 11 sign_intensity, 6 monster_resistance and 12 elementa_resistance.
     */
    public static final RegistryObject<Item> GRANDMASTER_WOLF_HELMET = registerWolvenArmor(
            "grandmaster_wolf_helmet",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "wolf_armor_layer",
            58,
            2,
            Map.of(
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 11.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 12.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.MYTHIC
    );

    /**
     * The grandmaster wolf chestplate gives 31 monster_resistance, with glyphCount 3.
     */
    public static final RegistryObject<Item> GRANDMASTER_WOLF_CHESTPLATE = registerWolvenArmor(
            "grandmaster_wolf_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "wolf_armor_layer",
            58,
            3,
            Map.of(
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 31.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.MYTHIC
    );

    /**
     * With the boots that follow, the grandmaster wolf set compounds attack_damage to 1.11 × 1.11
     * ≈ 1.2321. Sign_intensity gains 22, monster_resistance gains 6 + 31 + 11 + 6 = 54, and
     * elementa_resistance gains 12 + 33 = 45.
     */
    public static final RegistryObject<Item> GRANDMASTER_WOLF_LEGGINGS = registerWolvenArmor(
            "grandmaster_wolf_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "wolf_armor_layer",
            58,
            2,
            Map.of(
                    new ResourceLocation("minecraft:generic.attack_damage"),
                    new AttributeModifier(WitcherArmor.LEG_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL),
                    new ResourceLocation("witcherworld:sign_intensity"),
                    new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 11.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 11.0, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"),
                    new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 33.0, AttributeModifier.Operation.ADDITION)
            ),
            ModRarities.MYTHIC
    );

    // Wolven
    public static final RegistryObject<Item> GRANDMASTER_WOLF_BOOTS = registerWolvenArmor("grandmaster_wolf_boots", ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS, "wolf_armor_layer",
        58, 2, Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
        ), ModRarities.MYTHIC);

    /**
     * This has the same shape as the feline and griffin helpers but builds a WolfArmor. The
     * ArmorItem.Type parameter is named type here, and several inner methods declare their own
     * parameter called type, which shadows it inside those bodies.
     */
    private static RegistryObject<Item> registerWolvenArmor(String id, ModArmorMaterials material, ArmorItem.Type type, String layer, int reqlvl, int glyphCount, Map<ResourceLocation, AttributeModifier> atts, Rarity rarity) {
        // Registration is deferred exactly as in the other helpers. The id, layer and rarity
        // captured here are read only when the supplier runs and when the item later asks for its
        // material values or texture.
        return ITEMS.register(
            id,
            () -> new WolfArmor(
                new ArmorMaterial(){
                    // m_266425_ returns 0 whatever slot type it receives, like every material
                    // built in this class.
                    @Override public int m_266425_(ArmorItem.Type type) { return 0; }
                    // The armor value comes from the stats map, keyed by the bare wolf id. For
                    // "wolf_boots" with no entry in the map, this method returns 1.
                    @Override public int m_7366_(ArmorItem.Type type) {
                        // containsKey is checked before get, so a missing id never reaches the
                        // field access on the next line.
                        if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                            return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                        } else {
                            return 1;
                        }
                    }
                    // m_6646_ returns 0 here as in every helper.
                    @Override public int m_6646_() {return 0;}
                    // This is the same SoundEvents.f_11677_ constant as in the other helpers, so
                    // all armor in this class shares it.
                    @Override public SoundEvent m_7344_() {return SoundEvents.f_11677_;}
                    // m_6230_ returns null, matching the other helpers.
                    @Override public Ingredient m_6230_() {return null;}
                    // This returns the id, keeping material names unique across families.
                    @Override public String m_6082_() {return id;}
                    // m_6651_ returns 0, identical across every tier in the wolf family.
                    @Override public float m_6651_() {return 0;}
                    // m_6649_ returns 0, identical across every tier in the wolf family.
                    @Override public float m_6649_() {return 0;}
                }, type, new Item.Properties().m_41497_(rarity), reqlvl, glyphCount, atts, Arrays.asList(IPlayerClass.Classes.WITCHER)
            ) {@Override public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {return "witcherworld:textures/models/armor/" + layer + "_" + ((slot == EquipmentSlot.LEGS) ? 2 : 1) + ".png";}
            }
        );
    }

    // Bear
    public static final RegistryObject<Item> BEAR_HELMET = registerBearArmor("bear_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "bear_armor_layer", 15, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)
    ), Rarity.UNCOMMON);
    /**
     * Bear pieces use ModArmorMaterials.HEAVY and start at reqlvl 15. This chestplate has a single
     * 20 monster_resistance entry. The int literal widens to 20.0.
     */
    public static final RegistryObject<Item> BEAR_CHESTPLATE = registerBearArmor("bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 15, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)
    ), Rarity.UNCOMMON);
    /**
     * The bear leggings give 10 monster_resistance and 5 elementa_resistance. No bear piece
     * carries attack_damage or sign_intensity.
     */
    public static final RegistryObject<Item> BEAR_LEGGINGS = registerBearArmor("bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 15, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), Rarity.UNCOMMON);
    /**
     * With all four base bear pieces applied, monster_resistance gains 2 + 20 + 10 + 2 = 34 and
     * elementa_resistance gains 2 + 5 = 7.
     */
    public static final RegistryObject<Item> BEAR_BOOTS = registerBearArmor("bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 15, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)
    ), Rarity.UNCOMMON);

    /**
     * The enhanced bear tier requires reqlvl 26 and uses Rarity.RARE. The helmet gives 3 to both
     * resistances.
     */
    public static final RegistryObject<Item> ENHANCED_BEAR_HELMET = registerBearArmor("enhanced_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 26, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);
    /**
     * The enhanced bear chestplate gives 30 monster_resistance, with glyphCount 2.
     */
    public static final RegistryObject<Item> ENHANCED_BEAR_CHESTPLATE = registerBearArmor("enhanced_bear_chestplate", ModArmorMaterials.HEAVY,  ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 26, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);
    /**
     * The enhanced leggings give 10 to each resistance, with glyphCount 1.
     */
    public static final RegistryObject<Item> ENHANCED_BEAR_LEGGINGS = registerBearArmor("enhanced_bear_leggings", ModArmorMaterials.HEAVY,  ArmorItem.Type.LEGGINGS, "bear_armor_layer", 26, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);
    /**
     * With all four enhanced bear pieces applied, monster_resistance gains 3 + 30 + 10 + 3 = 46
     * and elementa_resistance gains 3 + 10 = 13.
     */
    public static final RegistryObject<Item> ENHANCED_BEAR_BOOTS = registerBearArmor("enhanced_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 26, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);

    /**
     * The superior bear tier requires reqlvl 34 and uses ModRarities.EPIC. The helmet gives 4 and
     * 4.
     */
    public static final RegistryObject<Item> SUPERIOR_BEAR_HELMET = registerBearArmor("superior_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 34, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);
    /**
     * The superior bear chestplate gives 35 monster_resistance, with glyphCount 3.
     */
    public static final RegistryObject<Item> SUPERIOR_BEAR_CHESTPLATE = registerBearArmor("superior_bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 34, 3, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);
    /**
     * The superior leggings give 15 to each resistance, with glyphCount 2.
     */
    public static final RegistryObject<Item> SUPERIOR_BEAR_LEGGINGS = registerBearArmor("superior_bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 34, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);
    /**
     * With all four superior bear pieces applied, monster_resistance gains 4 + 35 + 15 + 4 = 58
     * and elementa_resistance gains 4 + 15 = 19.
     */
    public static final RegistryObject<Item> SUPERIOR_BEAR_BOOTS = registerBearArmor("superior_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 34, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);

    /**
     * The mastercrafted bear tier requires reqlvl 41 and uses ModRarities.LEGENDARY. The helmet
     * gives 5 and 5.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_HELMET = registerBearArmor("mastercrafted_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 41, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);
    /**
     * The mastercrafted bear chestplate gives 45 monster_resistance, with glyphCount 3.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_CHESTPLATE = registerBearArmor("mastercrafted_bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 41, 3, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 45, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);
    /**
     * These leggings give 15 monster_resistance and 20 elementa_resistance, the first bear
     * leggings where the two amounts differ in that direction.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_LEGGINGS = registerBearArmor("mastercrafted_bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 41, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);
    /**
     * With all four mastercrafted bear pieces applied, monster_resistance gains 5 + 45 + 15 + 5 =
     * 70 and elementa_resistance gains 5 + 20 = 25.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_BOOTS = registerBearArmor("mastercrafted_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 41, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);

    /**
     * The grandmaster bear tier requires reqlvl 58 and uses ModRarities.MYTHIC. The helmet gives 6
     * and 6, with glyphCount 2.
     */
    public static final RegistryObject<Item> GRANDMASTER_BEAR_HELMET = registerBearArmor("grandmaster_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 58, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);
    /**
     * The grandmaster bear chestplate gives 46 monster_resistance, with glyphCount 3.
     */
    public static final RegistryObject<Item> GRANDMASTER_BEAR_CHESTPLATE = registerBearArmor("grandmaster_bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 58, 3, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 46, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);
    /**
     * The grandmaster leggings give 16 monster_resistance and 25 elementa_resistance.
     */
    public static final RegistryObject<Item> GRANDMASTER_BEAR_LEGGINGS = registerBearArmor("grandmaster_bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 58, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 25, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);
    /**
     * With all four grandmaster bear pieces applied, monster_resistance gains 6 + 46 + 16 + 6 = 74
     * and elementa_resistance gains 6 + 25 = 31.
     */
    public static final RegistryObject<Item> GRANDMASTER_BEAR_BOOTS = registerBearArmor("grandmaster_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 58, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);

    /**
     * This helper builds a BearArmor and is otherwise line-for-line the wolf helper. Changes to
     * material behaviour or texture naming have to be repeated in all five helpers to stay
     * consistent.
     */
    private static RegistryObject<Item> registerBearArmor(String id, ModArmorMaterials material, ArmorItem.Type type, String layer, int reqlvl, int glyphCount, Map<ResourceLocation, AttributeModifier> atts, Rarity rarity) {
        // The returned RegistryObject is stored in the bear fields above. Like every field here,
        // it must not be dereferenced until Forge has run the supplier.
        return ITEMS.register(
            id,
            () -> new BearArmor(
                new ArmorMaterial(){
                    // m_266425_ returns 0 for every slot here as well.
                    @Override public int m_266425_(ArmorItem.Type type) { return 0; }
                    // The armor value comes from the stats map by bare id.
                    // "grandmaster_bear_boots" is looked up exactly as written, with no namespace
                    // added.
                    @Override public int m_7366_(ArmorItem.Type type) {
                        // containsKey comes first so that an id with no entry takes the else
                        // branch instead of reaching the field access.
                        if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                            return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                        } else {
                            return 1;
                        }
                    }
                    // m_6646_ returns 0, matching the other helpers.
                    @Override public int m_6646_() {return 0;}
                    // This is the same SoundEvents.f_11677_ constant as in every other helper
                    // here.
                    @Override public SoundEvent m_7344_() {return SoundEvents.f_11677_;}
                    // m_6230_ returns null, matching the other helpers.
                    @Override public Ingredient m_6230_() {return null;}
                    // The material name equals the id, so it is unique per bear piece.
                    @Override public String m_6082_() {return id;}
                    // m_6651_ returns 0, the same for every bear tier.
                    @Override public float m_6651_() {return 0;}
                    // m_6649_ returns 0, the same for every bear tier.
                    @Override public float m_6649_() {return 0;}
                }, type, new Item.Properties().m_41497_(rarity), reqlvl, glyphCount, atts, Arrays.asList(IPlayerClass.Classes.WITCHER)
            ) {@Override public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {return "witcherworld:textures/models/armor/" + layer + "_" + ((slot == EquipmentSlot.LEGS) ? 2 : 1) + ".png";}
            }
        );
    }

    // Zireael
    public static final RegistryObject<Item> ZIREAEL_CHESTPLATE = registerWitcherArmor("zireael_chestplate", ModArmorMaterials.HEAVY,  ArmorItem.Type.CHESTPLATE, "zireael_armor_layer",
        85, 3, Map.of(
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 52, AttributeModifier.Operation.ADDITION)
        ), Arrays.asList(IPlayerClass.Classes.WITCHER, IPlayerClass.Classes.ELDER_BLOOD), ModRarities.MYTHIC);

    // Dark Iron
    public static final RegistryObject<Item> DARK_IRON_HELMET = registerWitcherArmor("dark_iron_helmet", ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "dark_iron_armor_layer", 14, 0, Map.of(
        new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.HELMET_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 1, AttributeModifier.Operation.ADDITION)
    ), Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), Rarity.UNCOMMON);
    /**
     * Dark iron pieces go through registerWitcherArmor and list ELDER_BLOOD and DWARF as their
     * classes, with no WITCHER. Their modifier amounts match the feline piece of the same tier and
     * slot, here 0.05, 20 and 5. Unlike the feline chestplate, glyphCount is 0.
     */
    public static final RegistryObject<Item> DARK_IRON_CHESTPLATE = registerWitcherArmor("dark_iron_chestplate", ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "dark_iron_armor_layer", 14, 0, Map.of(
        new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), Rarity.UNCOMMON);

    /*
     * Dark iron armor registry objects, each built from a material, an armor slot, attribute modifiers,
     * the classes allowed to wear it and a rarity.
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
     * The base dark iron boots repeat the base feline boots amounts: 0.05 attack, 5
     * elementa_resistance and 2 monster_resistance. The level is 14, and the texture comes from
     * "dark_iron_armor_layer"_1.png.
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
     * The enhanced dark iron tier requires level 23 and uses Rarity.RARE. The helmet's amounts
     * (0.06, 5, 2) equal the enhanced feline helmet's.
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
     * This chestplate carries 0.10 attack, 30 elementa_resistance and 8 monster_resistance. Every
     * dark iron piece passes glyphCount 0, whatever its tier.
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
     * The enhanced leggings give 0.06, 10 and 4. As LEGGINGS they render from
     * dark_iron_armor_layer_2.png via the LEGS check in the texture override.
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
     * With all four enhanced dark iron pieces applied, monster_resistance gains 2 + 8 + 4 + 3 =
     * 17, elementa_resistance gains 50, and attack_damage compounds to about 1.3101, all matching
     * the enhanced feline set.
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
     * The superior dark iron tier requires level 29, lower than superior feline's 34, while its
     * amounts match superior feline's.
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
     * The superior chestplate gives 0.15 attack (about 0.1500000060 once widened), 35
     * elementa_resistance and 11 monster_resistance.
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
     * The superior leggings give 0.08, 15 and 5.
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
     * With all four superior dark iron pieces applied, monster_resistance gains 23 and
     * elementa_resistance gains 60, and attack_damage compounds to about 1.4487.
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
     * The mastercrafted dark iron tier requires level 34 and uses ModRarities.LEGENDARY. The
     * helmet gives 0.10, 5 and 4.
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
     * The mastercrafted chestplate gives 0.20 attack, 45 elementa_resistance and 15
     * monster_resistance.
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
     * The mastercrafted leggings give 0.10, 15 and 6.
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
     * With all four mastercrafted dark iron pieces applied, monster_resistance gains 30 and
     * elementa_resistance gains 70, and attack_damage compounds to about 1.5972.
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
     * The grandmaster tier uses 41 for the integer argument and MYTHIC rarity.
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
     * The grandmaster dark iron chestplate gives 0.22 attack, 46 elementa_resistance and 17
     * monster_resistance, the same amounts as the grandmaster feline chest.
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
     * The grandmaster leggings give 0.11, 16 and 7. With the helmet and boots, monster_resistance
     * gains 5 + 17 + 7 + 6 = 35 and elementa_resistance gains 74.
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

    /*
     * Witcher armor items, each registered with its material, slot, texture layer,
     * attribute modifiers, allowed player classes and rarity.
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
     * Meteorite silver uses ModArmorMaterials.MEDIUM and starts at level 14. 5.0F and 1.0F are
     * exactly representable, so the F suffix has no effect on the value that reaches the double
     * parameter.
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
     * The explicit (double) cast changes nothing compared with implicit widening: the float 0.08F
     * still becomes about 0.0799999982. This is the only base meteorite piece with an attack
     * multiplier.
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
     * The meteorite leggings give 10 elementa_resistance and 3 monster_resistance and carry no
     * attack entry.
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
     * With all four base meteorite pieces applied, monster_resistance gains 1 + 9 + 3 + 2 = 15,
     * elementa_resistance gains 5 + 10 + 10 + 5 = 30, and attack_damage is multiplied by about
     * 1.08 from the chest alone.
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
     * The enhanced meteorite tier requires level 23 and uses Rarity.RARE. The helmet keeps 5
     * elementa_resistance and raises monster_resistance to 2.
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
     * 0.12F widens to about 0.1199999973, and the (double) cast changes nothing. The chest also
     * gives 20 elementa_resistance and 10 monster_resistance.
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
     * The enhanced leggings give 10 elementa_resistance and 4 monster_resistance.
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
     * With all four enhanced meteorite pieces applied, monster_resistance gains 2 + 10 + 4 + 3 =
     * 19, elementa_resistance gains 40, and attack_damage is multiplied by about 1.12.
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
     * The superior meteorite tier requires level 29 and uses ModRarities.EPIC. The helmet gives 5
     * and 3.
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
     * 0.17F widens to about 0.1700000018. This chestplate gives 25 elementa_resistance and 21
     * monster_resistance.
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
     * The superior leggings give 15 elementa_resistance and 5 monster_resistance.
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
     * With all four superior meteorite pieces applied, monster_resistance gains 3 + 21 + 5 + 4 =
     * 33, elementa_resistance gains 50, and attack_damage is multiplied by about 1.17.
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
     * The mastercrafted meteorite tier requires level 34 and uses ModRarities.LEGENDARY. The
     * helmet gives 5 and 4.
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
     * 0.26F widens to about 0.2599999905, slightly below 0.26. This chestplate gives 35
     * elementa_resistance and 25 monster_resistance.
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
     * The mastercrafted leggings give 15 elementa_resistance and 6 monster_resistance.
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
     * With all four mastercrafted meteorite pieces applied, monster_resistance gains 4 + 25 + 6 +
     * 5 = 40, elementa_resistance gains 60, and attack_damage is multiplied by about 1.26.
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
     * The grandmaster meteorite tier requires level 41 and uses ModRarities.MYTHIC. The helmet
     * gives 6 elementa_resistance and 5 monster_resistance.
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
     * becomes about 12.8. Every meteorite silver item is limited to the ELDER_BLOOD and DWARF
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

    // Meteorite Silver Variants
    public static final RegistryObject<Item> GRANDMASTER_METEORITE_SILVER_LEGGINGS = registerWitcherArmor("grandmaster_meteorite_silver_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "meteorite_silver_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.MYTHIC);
    /**
     * The int literals 6 widen to 6.0. With the other grandmaster meteorite pieces,
     * monster_resistance gains 5 + 27 + 7 + 6 = 45 and elementa_resistance gains 6 + 36 + 16 + 6 =
     * 64.
     */
    public static final RegistryObject<Item> GRANDMASTER_METEORITE_SILVER_BOOTS = registerWitcherArmor("grandmaster_meteorite_silver_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "meteorite_silver_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.MYTHIC);

    // Dimeritium Variants
    public static final RegistryObject<Item> DIMERITIUM_HELMET = registerWitcherArmor("dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.UNCOMMON);
    /**
     * Dimeritium uses ModArmorMaterials.HEAVY and the ELDER_BLOOD and DWARF class list. Its
     * amounts match the bear piece of the same tier and slot, here 20 monster_resistance, but
     * glyphCount is always 0.
     */
    public static final RegistryObject<Item> DIMERITIUM_CHESTPLATE = registerWitcherArmor("dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.UNCOMMON);
    /**
     * The dimeritium leggings give 5 elementa_resistance and 10 monster_resistance, equal to the
     * base bear leggings.
     */
    public static final RegistryObject<Item> DIMERITIUM_LEGGINGS = registerWitcherArmor("dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.UNCOMMON);
    /**
     * With all four base dimeritium pieces applied, monster_resistance gains 2 + 20 + 10 + 2 = 34
     * and elementa_resistance gains 2 + 5 = 7.
     */
    public static final RegistryObject<Item> DIMERITIUM_BOOTS = registerWitcherArmor("dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.UNCOMMON);

    /**
     * The enhanced dimeritium tier requires level 23, against 26 for enhanced bear, and uses
     * Rarity.RARE. The helmet gives 3 and 3.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_HELMET = registerWitcherArmor("enhanced_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);
    /**
     * The enhanced dimeritium chestplate gives 30 monster_resistance.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_CHESTPLATE = registerWitcherArmor("enhanced_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);
    /**
     * The enhanced leggings give 10 to each resistance.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_LEGGINGS = registerWitcherArmor("enhanced_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);
    /**
     * With all four enhanced dimeritium pieces applied, monster_resistance gains 46 and
     * elementa_resistance gains 13.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_BOOTS = registerWitcherArmor("enhanced_dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);

    /**
     * The superior dimeritium tier requires level 29 and uses ModRarities.EPIC. The helmet gives 4
     * and 4.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_HELMET = registerWitcherArmor("superior_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.EPIC);
    /**
     * The superior dimeritium chestplate gives 35 monster_resistance.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_CHESTPLATE = registerWitcherArmor("superior_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.EPIC);
    /**
     * The superior leggings give 15 to each resistance.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_LEGGINGS = registerWitcherArmor("superior_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),   ModRarities.EPIC);
    /**
     * With all four superior dimeritium pieces applied, monster_resistance gains 4 + 35 + 15 + 4 =
     * 58 and elementa_resistance gains 19.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_BOOTS = registerWitcherArmor("superior_dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.EPIC);

    /**
     * The mastercrafted dimeritium tier requires level 34 and uses ModRarities.LEGENDARY. The
     * helmet gives 5 and 5.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_HELMET = registerWitcherArmor("mastercrafted_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.LEGENDARY);
    /**
     * The mastercrafted dimeritium chestplate gives 45 monster_resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_CHESTPLATE = registerWitcherArmor("mastercrafted_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 45, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.LEGENDARY);
    /**
     * The mastercrafted leggings give 20 elementa_resistance and 15 monster_resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_LEGGINGS = registerWitcherArmor("mastercrafted_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.LEGENDARY);
    /**
     * With all four mastercrafted dimeritium pieces applied, monster_resistance gains 70 and
     * elementa_resistance gains 25.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_BOOTS = registerWitcherArmor("mastercrafted_dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.LEGENDARY);

    /**
     * The grandmaster dimeritium tier requires level 41 and uses ModRarities.MYTHIC. The helmet
     * gives 6 and 6.
     */
    public static final RegistryObject<Item> GRANDMASTER_DIMERITIUM_HELMET = registerWitcherArmor("grandmaster_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.MYTHIC);
    /**
     * The grandmaster dimeritium chestplate gives 46 monster_resistance.
     */
    public static final RegistryObject<Item> GRANDMASTER_DIMERITIUM_CHESTPLATE = registerWitcherArmor("grandmaster_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 46, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.MYTHIC);
    /**
     * The grandmaster leggings give 25 elementa_resistance and 16 monster_resistance.
     */
    public static final RegistryObject<Item> GRANDMASTER_DIMERITIUM_LEGGINGS = registerWitcherArmor("grandmaster_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 25, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),    ModRarities.MYTHIC);
    /**
     * With all four grandmaster dimeritium pieces applied, monster_resistance gains 6 + 46 + 16 +
     * 6 = 74 and elementa_resistance gains 31, equal to the grandmaster bear set.
     */
    public static final RegistryObject<Item> GRANDMASTER_DIMERITIUM_BOOTS = registerWitcherArmor("grandmaster_dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.MYTHIC);

    //Tunic Variants
    public static final RegistryObject<Item> TUNIC_HELMET = registerWitcherArmor("tunic_hood", ModArmorMaterials.LIGHT, ArmorItem.Type.HELMET, "robes_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.HELMET_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.2, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.SORCERER),  Rarity.UNCOMMON);
    /**
     * Tunic pieces list only SORCERER and render from "robes_layer". This chestplate adds 30
     * extra_max_chaos and 17 monster_resistance under the CHEST_* UUID constants.
     */
    public static final RegistryObject<Item> TUNIC_CHESTPLATE = registerWitcherArmor("tunic_chestplate", ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "robes_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 30D, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 17D, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.SORCERER),  Rarity.UNCOMMON);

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

    /**
     * The tunic boots give 0.2 extra_chaos_regen, a double literal, so no widening applies. With
     * the hood, regen totals 0.4 when both are applied.
     */
    public static final RegistryObject<Item> TUNIC_BOOTS = registerWitcherArmor(
            "tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            14, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.2, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.UNCOMMON);
    /**
     * The registry id ends in "_hood" while the field ends in _HELMET. The stats lookup and
     * m_6082_ therefore use "enhanced_tunic_hood", and a stats entry keyed by a "helmet" name
     * would not be found.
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
     * The enhanced tunic chestplate gives 40 extra_max_chaos and 20 monster_resistance and uses
     * Rarity.RARE.
     */
    public static final RegistryObject<Item> ENHANCED_TUNIC_CHESTPLATE = registerWitcherArmor(
            "enhanced_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            24, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 40, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.RARE);

    /**
     * The enhanced leggings give 30 extra_max_chaos, 9 elementa_resistance and 5
     * monster_resistance.
     */
    public static final RegistryObject<Item> ENHANCED_TUNIC_LEGGINGS = registerWitcherArmor(
            "enhanced_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            24, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 9, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.RARE);

    /**
     * With all four enhanced tunic pieces applied, regen totals 0.33 + 0.3 = 0.63, extra_max_chaos
     * gains 70, monster_resistance gains 3 + 20 + 5 + 3 = 31, and elementa_resistance gains 3 + 9
     * = 12.
     */
    public static final RegistryObject<Item> ENHANCED_TUNIC_BOOTS = registerWitcherArmor(
            "enhanced_tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            24, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.3, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), Rarity.RARE);
    /**
     * The superior tunic tier requires level 30 and uses ModRarities.EPIC. The hood is again
     * registered under "superior_tunic_hood".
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

    /**
     * The superior tunic chestplate gives 50 extra_max_chaos and 28 monster_resistance.
     */
    public static final RegistryObject<Item> SUPERIOR_TUNIC_CHESTPLATE = registerWitcherArmor(
            "superior_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            30, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 50, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 28, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.EPIC);

    /**
     * The superior leggings give 40 extra_max_chaos, 11 elementa_resistance and 6
     * monster_resistance.
     */
    public static final RegistryObject<Item> SUPERIOR_TUNIC_LEGGINGS = registerWitcherArmor(
            "superior_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            30, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 40, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 11, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.EPIC);

    /**
     * With all four superior tunic pieces applied, regen totals 0.84, extra_max_chaos gains 90,
     * monster_resistance gains 4 + 28 + 6 + 4 = 42, and elementa_resistance gains 15.
     */
    public static final RegistryObject<Item> SUPERIOR_TUNIC_BOOTS = registerWitcherArmor(
            "superior_tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            30, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.42, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.EPIC);
    /**
     * The mastercrafted tunic tier requires level 36 and uses ModRarities.LEGENDARY. The hood
     * gives 0.52 regen and 5 to each resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_HELMET = registerWitcherArmor(
            "mastercrafted_tunic_hood",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.HELMET,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.HELMET_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.52, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);

    /**
     * The mastercrafted tunic chestplate gives 60 extra_max_chaos and 35 monster_resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_CHESTPLATE = registerWitcherArmor(
            "mastercrafted_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 60, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);

    /**
     * The mastercrafted leggings give 50 extra_max_chaos, 12 elementa_resistance and 7
     * monster_resistance.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_LEGGINGS = registerWitcherArmor(
            "mastercrafted_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 50, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 12, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);

    /**
     * With all four mastercrafted tunic pieces applied, regen totals 1.04, extra_max_chaos gains
     * 110, monster_resistance gains 52, and elementa_resistance gains 17.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_TUNIC_BOOTS = registerWitcherArmor(
            "mastercrafted_tunic_boots",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.BOOTS,
            "robes_layer",
            36, 0,
            Map.of(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeModifier(WitcherArmor.BOOTS_EXTRA_CHAOS_REGEN_UUID, "Witcher Modifier", 0.52, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.LEGENDARY);
    /**
     * The grandmaster tunic tier requires level 50 and uses ModRarities.MYTHIC. The hood gives
     * 0.63 regen and 6 to each resistance.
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

    /**
     * The grandmaster tunic chestplate gives 70 extra_max_chaos and 40 monster_resistance.
     */
    public static final RegistryObject<Item> GRANDMASTER_TUNIC_CHESTPLATE = registerWitcherArmor(
            "grandmaster_tunic_chestplate",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.CHESTPLATE,
            "robes_layer",
            50, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 70, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 40, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.MYTHIC);

    /**
     * The grandmaster leggings give 60 extra_max_chaos, 13 elementa_resistance and 8
     * monster_resistance.
     */
    public static final RegistryObject<Item> GRANDMASTER_TUNIC_LEGGINGS = registerWitcherArmor(
            "grandmaster_tunic_leggings",
            ModArmorMaterials.LIGHT,
            ArmorItem.Type.LEGGINGS,
            "robes_layer",
            50, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.LEG_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 60, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 13, AttributeModifier.Operation.ADDITION)
                    , new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 8, AttributeModifier.Operation.ADDITION)),            Arrays.asList(IPlayerClass.Classes.SORCERER), ModRarities.MYTHIC);

    /**
     * With all four grandmaster tunic pieces applied, regen totals 1.26, extra_max_chaos gains
     * 130, monster_resistance gains 6 + 40 + 8 + 6 = 60, and elementa_resistance gains 19.
     */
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
        // registerWitcherArmor is the only helper whose class list comes from the caller, so
        // Zireael, dark iron, meteorite silver, dimeritium and tunic items can each name their own
        // classes. Otherwise it builds the same kind of per-item ArmorMaterial and texture
        // override as the family helpers. name serves as registry path, stats key and material
        // name all at once.
        return ITEMS.register(name, () -> new WitcherArmor(
                new ArmorMaterial() {
                    // m_266425_ returns 0 for any pType, and the renamed parameter avoids
                    // shadowing the helper's type argument.
                    @Override public int m_266425_(ArmorItem.Type pType) { return 0; }
                    @Override public int m_7366_(ArmorItem.Type pType) { // defense, from the armor stats json
                        // This ternary behaves like the if/else in the other helpers. For
                        // "dimeritium_boots" with a stats entry whose Armor is 2 it returns 2, and
                        // with no entry it returns 1.
                        return ArmorStatsJsonReader.registeredArmorStats.containsKey(name)
                                ? ArmorStatsJsonReader.registeredArmorStats.get(name).Armor
                                : 1;
                    }
                    @Override public int m_6646_() { return 0; } // enchantability
                    @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; } // equip sound
                    @Override public Ingredient m_6230_() { return null; } // repair material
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
            // getArmorTexture's slot parameter is the render slot, and its String type parameter
            // shadows the helper's ArmorItem.Type type but is never read.
            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                // Unlike the wolf and bear helpers, which concatenate the ints 2 and 1, this
                // concatenates the strings "2" and "1". The resulting path is identical, for
                // example witcherworld:textures/models/armor/robes_layer_2.png for any tunic piece
                // rendered in the LEGS slot.
                return "witcherworld:textures/models/armor/" + layer + "_" + ((slot == EquipmentSlot.LEGS) ? "2" : "1") + ".png";
            }
        });
    }
}

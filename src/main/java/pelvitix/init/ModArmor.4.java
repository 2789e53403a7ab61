package pelvitix.init;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.WitcherArmor;
import pelvitix.items.armor.cat_school.BearArmor;
import pelvitix.items.armor.cat_school.WolfArmor;
import pelvitix.json.ArmorStatsJsonReader;

import java.util.Arrays;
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
 * Registered on the MOD event bus under the "witcherworld" mod id; ITEMS must be registered to
 * that bus for any of the RegistryObjects below to resolve.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor {
    /**
     * Every registration helper below adds to this one register, so it must be created before the
     * static fields that call those helpers; static initializers run top to bottom.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

    // Wolven
    public static final RegistryObject<Item> GRANDMASTER_WOLF_BOOTS = registerWolvenArmor("grandmaster_wolf_boots", ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS, "wolf_armor_layer",
        58, 2, Map.of(
            new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL),
            new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
        ), ModRarities.MYTHIC);

    /**
     * Builds a WolfArmor usable only by the WITCHER class. The reqlvl and glyphCount values pass
     * straight to the armor, and the modifier map is fixed when the field is initialized.
     */
    private static RegistryObject<Item> registerWolvenArmor(String id, ModArmorMaterials material, ArmorItem.Type type, String layer, int reqlvl, int glyphCount, Map<ResourceLocation, AttributeModifier> atts, Rarity rarity) {
        // The supplier runs later, when the deferred register fires, so the JSON stats are read at
        // item construction time rather than class load; if ArmorStatsJsonReader has not been
        // populated by then, every piece falls back to the default armor value.
        return ITEMS.register(
            id,
            () -> new WolfArmor(
                new ArmorMaterial(){
                    // Durability is 0 for every type, and the enchantment value and both floats
                    // are also 0; these pieces rely on the class, level and glyph data passed to
                    // the armor constructor rather than on material stats.
                    @Override public int m_266425_(ArmorItem.Type type) { return 0; }
                    @Override public int m_7366_(ArmorItem.Type type) {
                        // Armor comes from the JSON stats keyed by registry id, and the same value
                        // is returned for every armor type; an id with no entry gets 1, so a typo
                        // in the JSON key silently yields 1 armor instead of failing.
                        if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                            return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                        } else {
                            return 1;
                        }
                    }
                    @Override public int m_6646_() {return 0;}
                    @Override public SoundEvent m_7344_() {return SoundEvents.f_11677_;}
                    // No repair ingredient is returned here, so callers asking for one receive
                    // null.
                    @Override public Ingredient m_6230_() {return null;}
                    // The material name is the item id itself, so each piece gets its own material
                    // instance and name, and the material argument passed in is not used by this
                    // anonymous material.
                    @Override public String m_6082_() {return id;}
                    @Override public float m_6651_() {return 0;}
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
     * Each slot reuses that slot's modifier UUIDs from WitcherArmor across all tiers, so two
     * pieces for the same slot never stack their bonuses; only the piece worn in that slot
     * applies.
     */
    public static final RegistryObject<Item> BEAR_CHESTPLATE = registerBearArmor("bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 15, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)
    ), Rarity.UNCOMMON);
    public static final RegistryObject<Item> BEAR_LEGGINGS = registerBearArmor("bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 15, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), Rarity.UNCOMMON);
    public static final RegistryObject<Item> BEAR_BOOTS = registerBearArmor("bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 15, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)
    ), Rarity.UNCOMMON);

    /**
     * The Bear tiers raise level requirement, glyph count and resistances together: 15, 26, 34,
     * 41, 58 for the required level, with the chestplate carrying the largest monster resistance
     * in each tier.
     */
    public static final RegistryObject<Item> ENHANCED_BEAR_HELMET = registerBearArmor("enhanced_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 26, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);
    public static final RegistryObject<Item> ENHANCED_BEAR_CHESTPLATE = registerBearArmor("enhanced_bear_chestplate", ModArmorMaterials.HEAVY,  ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 26, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);
    public static final RegistryObject<Item> ENHANCED_BEAR_LEGGINGS = registerBearArmor("enhanced_bear_leggings", ModArmorMaterials.HEAVY,  ArmorItem.Type.LEGGINGS, "bear_armor_layer", 26, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);
    public static final RegistryObject<Item> ENHANCED_BEAR_BOOTS = registerBearArmor("enhanced_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 26, 0, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)
    ), Rarity.RARE);

    public static final RegistryObject<Item> SUPERIOR_BEAR_HELMET = registerBearArmor("superior_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 34, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);
    public static final RegistryObject<Item> SUPERIOR_BEAR_CHESTPLATE = registerBearArmor("superior_bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 34, 3, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);
    public static final RegistryObject<Item> SUPERIOR_BEAR_LEGGINGS = registerBearArmor("superior_bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 34, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);
    public static final RegistryObject<Item> SUPERIOR_BEAR_BOOTS = registerBearArmor("superior_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 34, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)
    ), ModRarities.EPIC);

    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_HELMET = registerBearArmor("mastercrafted_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 41, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);
    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_CHESTPLATE = registerBearArmor("mastercrafted_bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 41, 3, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 45, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);
    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_LEGGINGS = registerBearArmor("mastercrafted_bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 41, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);
    public static final RegistryObject<Item> MASTERCRAFTED_BEAR_BOOTS = registerBearArmor("mastercrafted_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 41, 1, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), ModRarities.LEGENDARY);

    /**
     * The highest Bear tier uses the same reqlvl of 58 as the Grandmaster wolven boots and shares
     * the MYTHIC rarity.
     */
    public static final RegistryObject<Item> GRANDMASTER_BEAR_HELMET = registerBearArmor("grandmaster_bear_helmet", ModArmorMaterials.HEAVY,  ArmorItem.Type.HELMET, "bear_armor_layer", 58, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);
    public static final RegistryObject<Item> GRANDMASTER_BEAR_CHESTPLATE = registerBearArmor("grandmaster_bear_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "bear_armor_layer", 58, 3, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 46, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);
    public static final RegistryObject<Item> GRANDMASTER_BEAR_LEGGINGS = registerBearArmor("grandmaster_bear_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "bear_armor_layer", 58, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 25, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);
    public static final RegistryObject<Item> GRANDMASTER_BEAR_BOOTS = registerBearArmor("grandmaster_bear_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "bear_armor_layer", 58, 2, Map.of(
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)
    ), ModRarities.MYTHIC);

    /**
     * Same construction as registerWolvenArmor but producing BearArmor; the armor value again
     * comes from the JSON stats by id with a fallback of 1, and only the WITCHER class is allowed.
     */
    private static RegistryObject<Item> registerBearArmor(String id, ModArmorMaterials material, ArmorItem.Type type, String layer, int reqlvl, int glyphCount, Map<ResourceLocation, AttributeModifier> atts, Rarity rarity) {
        return ITEMS.register(
            id,
            () -> new BearArmor(
                new ArmorMaterial(){
                    // Mirrors the wolven material: zero durability and zero for the other numeric
                    // stats, so only the JSON armor value differs between pieces.
                    @Override public int m_266425_(ArmorItem.Type type) { return 0; }
                    // Looked up by id on each call, so JSON stats loaded after registration still
                    // apply here, while a missing key keeps returning 1.
                    @Override public int m_7366_(ArmorItem.Type type) {
                        if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                            return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                        } else {
                            return 1;
                        }
                    }
                    @Override public int m_6646_() {return 0;}
                    @Override public SoundEvent m_7344_() {return SoundEvents.f_11677_;}
                    @Override public Ingredient m_6230_() {return null;}
                    @Override public String m_6082_() {return id;}
                    @Override public float m_6651_() {return 0;}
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
     * Unlike the Bear and wolven pieces, Dark Iron lists ELDER_BLOOD and DWARF as allowed classes
     * and not WITCHER. MULTIPLY_TOTAL at 0.05 scales the final attack damage by 5 percent, so a
     * helmet and chestplate together give 1.05 × 1.05, about 10.25 percent more.
     */
    public static final RegistryObject<Item> DARK_IRON_CHESTPLATE = registerWitcherArmor("dark_iron_chestplate", ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "dark_iron_armor_layer", 14, 0, Map.of(
        new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.CHEST_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL),
        new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION),
        new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)
    ), Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), Rarity.UNCOMMON);
}

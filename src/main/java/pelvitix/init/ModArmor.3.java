package pelvitix.init;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.WitcherArmor;
import pelvitix.items.armor.cat_school.GriffinArmor;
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
 * Subscribes to the MOD event bus, not the Forge bus, so only mod lifecycle events reach static
 * handlers in this class.
 */
@Mod.EventBusSubscriber(modid = "witcherworld",bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor
{


    /**
     * Must stay declared above every RegistryObject field in this class. Static fields initialise
     * in source order, so a register call placed above this line would see ITEMS as null and fail
     * while the class loads. Entries only resolve after this register is attached to the mod event
     * bus and the item registry event has run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,"witcherworld");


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
     * Builds one Griffin armor item under the given id. Each call creates its own anonymous
     * material, so no two Griffin items share material state. The item id is also used as the
     * material name and as the key for the JSON stats lookup. The attribute map is passed through
     * to GriffinArmor unchanged, and the item is limited to the single WITCHER class.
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
        return ITEMS.register(
                id,
                () -> new GriffinArmor(
                        new ArmorMaterial() {
                            @Override
                            public int m_266425_(ArmorItem.Type type) {
                                // Returns the same value for every slot type, since the type
                                // argument is not consulted.
                                return 0; // Durability
                            }

                            @Override
                            public int m_7366_(ArmorItem.Type type) {
                                // Armor value comes from the JSON stats, if present
                                if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                                    // The stats map is read each time this is called, not once
                                    // when the item is built. Stats loaded into
                                    // ArmorStatsJsonReader after registration still take effect,
                                    // provided the entry's key matches the item id exactly, for
                                    // example "grandmaster_griffin_boots".
                                    return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                                }
                                // Used whenever no JSON entry exists for this id. Every slot type
                                // then gets the same value, because the type argument is ignored
                                // here.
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
                                // Because each item passes its own id, every Griffin piece reports
                                // a distinct material name rather than a shared set name.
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
                    // This is overridden on an anonymous subclass per item so the layer name
                    // captured from the call can be used; GriffinArmor itself never sees it.
                    @Override
                    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                        // The texture is chosen by the worn slot, not by the item. LEGGINGS uses
                        // layer file 2 and every other slot uses layer file 1. With layer
                        // "griffin_armor_layer" on the boots this gives
                        // "witcherworld:textures/models/armor/griffin_armor_layer_1.png". Both
                        // files must exist under that path for each layer name passed in.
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
     * Map.of rejects duplicate keys and null keys or values, throwing as soon as this field
     * initialises. The whole class then fails to load, so each attribute may appear at most once
     * per piece. Map.of also accepts at most ten key/value pairs and returns an immutable map.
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
     * MULTIPLY_TOTAL scales the final attribute value by (1 + amount), applied after all ADDITION
     * modifiers. For example, 0.05 turns an attack damage of 10 into 10.5. Pieces worn together
     * compound rather than add: leggings and boots at 0.05 each give 1.05 × 1.05 = 1.1025.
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
     * The modifier UUIDs are per slot, not per item. Every boots tier reuses
     * BOOTS_ATTACK_DAMAGE_UUID and BOOTS_MONSTER_RESISTANCE_UUID. This only works because one slot
     * holds one piece at a time. Giving two slots the same UUID on the same attribute would let
     * one piece's modifier replace the other's.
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
     * The enhanced tier raises the required level from 14 to 21, and the percentage attack bonus
     * from 0.05 to 0.06 on each piece that carries it.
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
     * Only the chestplate carries the monster resistance bonus without sign intensity or elemental
     * resistance. Its glyph count is higher than the other pieces of the same tier; here it is 2
     * against 0 or 1.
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
     * The superior tier requires level 34 and switches from vanilla Rarity to the mod's own
     * ModRarities values.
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
     * Chestplate monster resistance climbs across tiers as 15, 20, 25, 30 and 31, in the order
     * wolf, enhanced, superior, mastercrafted and grandmaster.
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
     * The mastercrafted tier requires level 41.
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
     * The grandmaster wolf tier requires level 58. The grandmaster Griffin boots above require 46.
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
     * Leggings carry the largest elemental resistance in each tier, rising as 17, 19, 23, 30 and
     * 33.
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

}

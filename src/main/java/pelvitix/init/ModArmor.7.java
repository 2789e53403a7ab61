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

/**
 * Subscribed on the MOD event bus under the "witcherworld" mod id. Every field below is a static
 * final initialised in textual order when the class loads, so each registerWitcherArmor call runs
 * once, in the order written. Registry names must stay unique across all of these calls.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModArmor {
    // Meteorite Silver Variants
    public static final RegistryObject<Item> GRANDMASTER_METEORITE_SILVER_LEGGINGS = registerWitcherArmor("grandmaster_meteorite_silver_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "meteorite_silver_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.MYTHIC);
    /**
     * The boots sit in the same top tier as the leggings above: same material, texture layer, 41
     * and 0 arguments, class list and MYTHIC rarity. Only the slot, the name and the modifier
     * amounts differ, at 6 and 6 here against 16 and 7 on the leggings.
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
     * Chestplates in the dimeritium line carry only monster_resistance, with no
     * elementa_resistance entry. Map.of builds an unmodifiable map and throws on a duplicate key,
     * so each attribute may appear at most once per piece.
     */
    public static final RegistryObject<Item> DIMERITIUM_CHESTPLATE = registerWitcherArmor("dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.UNCOMMON);
    /**
     * Modifier UUIDs are chosen by slot, not by item: every leggings entry in this file reuses
     * LEG_ELEMENTA_RESISTANCE_UUID and LEG_MONSTER_RESISTANCE_UUID. A new leggings item should
     * take the same constants rather than new ones, keeping one modifier id per slot and
     * attribute.
     */
    public static final RegistryObject<Item> DIMERITIUM_LEGGINGS = registerWitcherArmor("dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.UNCOMMON);
    /**
     * Dimeritium boots, like the chestplates, carry only monster_resistance. All amounts use
     * Operation.ADDITION, so they are flat values added to the attribute, not multipliers.
     */
    public static final RegistryObject<Item> DIMERITIUM_BOOTS = registerWitcherArmor("dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.UNCOMMON);

    /**
     * Each dimeritium tier raises the number after the layer name and the rarity together. The
     * sequence is 14 UNCOMMON, 23 RARE, 29 EPIC, 34 LEGENDARY, 41 MYTHIC. Keep both in step when
     * adding or reordering a tier.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_HELMET = registerWitcherArmor("enhanced_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);
    /**
     * Chestplate monster_resistance per tier runs 20, 30, 35, 45, 46.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_CHESTPLATE = registerWitcherArmor("enhanced_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 30, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);
    /**
     * Leggings values per tier, elementa over monster, run 5/10, 10/10, 15/15, 20/15, 25/16.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_LEGGINGS = registerWitcherArmor("enhanced_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);
    /**
     * Boots monster_resistance per tier matches the helmet value of the same tier, running 2, 3,
     * 4, 5, 6.
     */
    public static final RegistryObject<Item> ENHANCED_DIMERITIUM_BOOTS = registerWitcherArmor("enhanced_dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 23, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  Rarity.RARE);

    /**
     * From this tier on, rarity comes from ModRarities instead of the vanilla Rarity enum, which
     * the lower tiers use.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_HELMET = registerWitcherArmor("superior_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.EPIC);
    /**
     * The superior chestplate gives 35 monster_resistance, between the enhanced 30 and the
     * mastercrafted 45.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_CHESTPLATE = registerWitcherArmor("superior_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 35, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.EPIC);
    /**
     * At the superior tier both leggings modifiers are 15. The tiers on either side split unevenly
     * between the two attributes.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_LEGGINGS = registerWitcherArmor("superior_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),   ModRarities.EPIC);
    /**
     * Boots in every tier are limited to the same two classes, ELDER_BLOOD and DWARF, as the other
     * dimeritium pieces.
     */
    public static final RegistryObject<Item> SUPERIOR_DIMERITIUM_BOOTS = registerWitcherArmor("superior_dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 29, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.EPIC);

    /**
     * Mastercrafted helmets give 5 to each resistance, one more than superior and one less than
     * grandmaster.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_HELMET = registerWitcherArmor("mastercrafted_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.LEGENDARY);
    /**
     * This step is the largest in the chestplate line, going from 35 to 45. The next tier adds
     * only 1.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_CHESTPLATE = registerWitcherArmor("mastercrafted_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 45, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.LEGENDARY);
    /**
     * Mastercrafted leggings are the first tier where elementa_resistance, at 20, exceeds
     * monster_resistance, at 15.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_LEGGINGS = registerWitcherArmor("mastercrafted_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 20, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.LEGENDARY);
    /**
     * Mastercrafted boots give 5 monster_resistance, in line with the helmet of the same tier.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_DIMERITIUM_BOOTS = registerWitcherArmor("mastercrafted_dimeritium_boots", ModArmorMaterials.HEAVY, ArmorItem.Type.BOOTS, "dimeritium_armor_layer", 34, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF), ModRarities.LEGENDARY);

    /**
     * The grandmaster dimeritium pieces share the 41 and 0 arguments and the MYTHIC rarity with
     * the grandmaster meteorite silver pieces. The two sets differ in material and texture layer.
     * Their helmets share HELMET_* UUIDs because both go in the same slot.
     */
    public static final RegistryObject<Item> GRANDMASTER_DIMERITIUM_HELMET = registerWitcherArmor("grandmaster_dimeritium_helmet", ModArmorMaterials.HEAVY, ArmorItem.Type.HELMET, "dimeritium_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.MYTHIC);
    /**
     * The top dimeritium chestplate gives 46 monster_resistance. It reuses
     * CHEST_MONSTER_RESISTANCE_UUID, the same constant the tunic chestplate uses.
     */
    public static final RegistryObject<Item> GRANDMASTER_DIMERITIUM_CHESTPLATE = registerWitcherArmor("grandmaster_dimeritium_chestplate", ModArmorMaterials.HEAVY, ArmorItem.Type.CHESTPLATE, "dimeritium_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 46, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),  ModRarities.MYTHIC);
    /**
     * Grandmaster dimeritium leggings give 25 elementa and 16 monster. The meteorite silver
     * leggings of the same tier give 16 and 7.
     */
    public static final RegistryObject<Item> GRANDMASTER_DIMERITIUM_LEGGINGS = registerWitcherArmor("grandmaster_dimeritium_leggings", ModArmorMaterials.HEAVY, ArmorItem.Type.LEGGINGS, "dimeritium_armor_layer", 41, 0,
            Map.of(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 25, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 16, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.ELDER_BLOOD, IPlayerClass.Classes.DWARF),    ModRarities.MYTHIC);
    /**
     * The last dimeritium piece gives 6 monster_resistance, matching the grandmaster helmet.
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
     * The tunic chestplate is limited to SORCERER only. Its amounts are written as doubles (30D,
     * 17D) and pass to AttributeModifier exactly as the integer literals elsewhere do. Its
     * extra_max_chaos modifier uses its own CHEST_EXTRA_MAX_CHAOS_UUID, separate from the
     * resistance UUIDs.
     */
    public static final RegistryObject<Item> TUNIC_CHESTPLATE = registerWitcherArmor("tunic_chestplate", ModArmorMaterials.LIGHT, ArmorItem.Type.CHESTPLATE, "robes_layer", 14, 0,
            Map.of(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeModifier(WitcherArmor.CHEST_EXTRA_MAX_CHAOS_UUID, "Witcher Modifier", 30D, AttributeModifier.Operation.ADDITION),
                    new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 17D, AttributeModifier.Operation.ADDITION)),
            Arrays.asList(IPlayerClass.Classes.SORCERER),  Rarity.UNCOMMON);
}

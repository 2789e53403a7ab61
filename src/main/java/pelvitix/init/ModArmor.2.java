package pelvitix.init;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.WitcherArmor;
import pelvitix.items.armor.cat_school.FelineArmor;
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "witcherworld")
public class ModArmor {

    /**
     * Static fields initialise in textual order, so this register has to stay above every register
     * call below; moved lower, it would still be null when those calls run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

    /**
     * Each Map.of key must appear once, because Map.of throws on duplicate keys and on nulls. Its
     * iteration order is unspecified, so nothing should depend on the order in which these
     * modifiers are applied. MULTIPLY_TOTAL scales the final attack damage by (1 + 0.11), so a
     * base of 10 becomes 11.1. The two resistances are flat additions of 6 each.
     */
    public static final RegistryObject<Item> GRANDMASTER_FELINE_BOOTS = registerFelineArmor("grandmaster_feline_boots", ModArmorMaterials.LIGHT, ArmorItem.Type.BOOTS, "feline_armor_layer", 58, 2, Map.of(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(WitcherArmor.BOOTS_ATTACK_DAMAGE_UUID, "Witcher Modifier", 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);

    /**
     * Builds a feline armour piece whose material is an anonymous ArmorMaterial keyed by id. The
     * id is used both as the registry name and as the key for the JSON stats lookup, so it must
     * match the entry name in the stats file. reqlvl and glyphCount go straight to FelineArmor
     * unchanged, and the piece is always restricted to the WITCHER class.
     */
    private static RegistryObject<Item> registerFelineArmor(String id, ModArmorMaterials material, ArmorItem.Type slot, String layer, int reqlvl, int glyphCount, Map<ResourceLocation, AttributeModifier> atts, Rarity rarity) {
        // The item is built inside a supplier, so the FelineArmor and its material only exist once
        // the registry asks for them, not when this static field is initialised.
        return ITEMS.register(id, ()->new FelineArmor(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type type) {
                return 0;
            }

            @Override
            public int m_7366_(ArmorItem.Type type) {
                // The stats table is read on every call rather than copied when the item is built.
                // Stats loaded into registeredArmorStats after registration are therefore still
                // picked up, as long as the entry's key equals id.
                if (ArmorStatsJsonReader.registeredArmorStats.containsKey(id)) {
                    // The same Armor value is returned for every ArmorItem.Type, because the type
                    // argument is ignored. A boots entry and a chestplate entry only differ if
                    // they are separate ids in the stats file.
                    return ArmorStatsJsonReader.registeredArmorStats.get(id).Armor;
                }
                // When the id has no stats entry, the value falls back to 1 instead of failing. A
                // missing or misspelled JSON entry therefore shows up only as very weak armour.
                return 1;
            }

            @Override
            public int m_6646_() {
                return 0;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11677_;
            }

            @Override
            public Ingredient m_6230_() {
                return null;
            }

            @Override
            public String m_6082_() {
                // Returns the item id itself, so each piece gets its own material name instead of
                // a shared set name.
                return id;
            }

            @Override
            public float m_6651_() {
                return 0;
            }

            @Override
            public float m_6649_() {
                return 0;
            }
        }, slot, new Item.Properties().m_41497_(rarity), reqlvl, glyphCount, atts, Arrays.asList(IPlayerClass.Classes.WITCHER)){
            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                // Leggings use layer file 2 and every other slot uses layer file 1. For example,
                // feline leggings resolve to
                // "witcherworld:textures/models/armor/feline_armor_layer_2.png", and a helmet in
                // the same set resolves to "..._1.png". The layer argument must match the texture
                // file's base name exactly.
                return "witcherworld:textures/models/armor/"+layer+"_"+(slot==EquipmentSlot.LEGS ? "2" : "1")+".png";
            }
        });
    }

    /**
     * Within one slot, every tier reuses the same modifier UUIDs; for example, all griffin helmets
     * use HELMET_SIGN_INTENSITY_UUID. Pieces for the same slot therefore share the same modifier
     * identity for each attribute. Between tiers, only reqlvl, glyphCount, the amounts and the
     * rarity change. Chestplates and boots list no elementa_resistance entry, so they give no
     * bonus to that attribute.
     */
    public static final RegistryObject<Item> GRIFFIN_HELMET = registerGriffinArmor("griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 11, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);
    public static final RegistryObject<Item> GRIFFIN_CHESTPLATE = registerGriffinArmor("griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 11, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 15D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);
    public static final RegistryObject<Item> GRIFFIN_LEGGINGS = registerGriffinArmor("griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 11, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 17D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);
    public static final RegistryObject<Item> GRIFFIN_BOOTS = registerGriffinArmor("griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 11, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 2D, AttributeModifier.Operation.ADDITION)), Rarity.UNCOMMON);

    /**
     * The enhanced tier raises the level requirement from 11 to 18 and the rarity to RARE. Its
     * amounts rise only slightly over the base tier, for example helmet sign intensity goes from 5
     * to 6.
     */
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_HELMET = registerGriffinArmor("enhanced_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 18, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_CHESTPLATE = registerGriffinArmor("enhanced_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 18, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_LEGGINGS = registerGriffinArmor("enhanced_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 18, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 7D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 19D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);
    public static final RegistryObject<Item> ENHANCED_GRIFFIN_BOOTS = registerGriffinArmor("enhanced_griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 18, 0, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 3D, AttributeModifier.Operation.ADDITION)), Rarity.RARE);

    /**
     * The superior tier requires level 26 and uses the mod's EPIC rarity. It is the first tier
     * where helmet and boots carry a glyph count above 0.
     */
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_HELMET = registerGriffinArmor("superior_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 26, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_CHESTPLATE = registerGriffinArmor("superior_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 26, 3, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 20D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_LEGGINGS = registerGriffinArmor("superior_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 26, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 23D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);
    public static final RegistryObject<Item> SUPERIOR_GRIFFIN_BOOTS = registerGriffinArmor("superior_griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 26, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 8D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 4D, AttributeModifier.Operation.ADDITION)), ModRarities.EPIC);

    /**
     * The mastercrafted tier requires level 35. Its chestplate doubles the superior chestplate's
     * sign intensity, from 10 to 20, and raises monster resistance from 20 to 30.
     */
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_HELMET = registerGriffinArmor("mastercrafted_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 35, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_CHESTPLATE = registerGriffinArmor("mastercrafted_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 35, 3, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 20D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 30D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_LEGGINGS = registerGriffinArmor("mastercrafted_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 35, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 30D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);
    public static final RegistryObject<Item> MASTERCRAFTED_GRIFFIN_BOOTS = registerGriffinArmor("mastercrafted_griffin_boots", ModArmorMaterials.MEDIUM, ArmorItem.Type.BOOTS, "griffin_armor_layer", 35, 1, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.BOOTS_SIGN_INTENSITY_UUID, "Witcher Modifier", 10D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 5D, AttributeModifier.Operation.ADDITION)), ModRarities.LEGENDARY);

    /**
     * The grandmaster tier requires level 46 and uses MYTHIC rarity, the same as the grandmaster
     * feline boots. Griffin boots are registered only up to the mastercrafted tier, so this tier
     * ends with the leggings.
     */
    public static final RegistryObject<Item> GRANDMASTER_GRIFFIN_HELMET = registerGriffinArmor("grandmaster_griffin_helmet", ModArmorMaterials.MEDIUM, ArmorItem.Type.HELMET, "griffin_armor_layer", 46, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.HELMET_SIGN_INTENSITY_UUID, "Witcher Modifier", 11D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 6D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 12D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);
    public static final RegistryObject<Item> GRANDMASTER_GRIFFIN_CHESTPLATE = registerGriffinArmor("grandmaster_griffin_chestplate", ModArmorMaterials.MEDIUM, ArmorItem.Type.CHESTPLATE, "griffin_armor_layer", 46, 3, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.CHEST_SIGN_INTENSITY_UUID, "Witcher Modifier", 22D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 31D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);
    /**
     * Leggings carry the largest elementa_resistance bonus in each tier: 17, 19, 23, 30 and then
     * 33 here. Their elementa bonus is always three times the tier's leggings monster resistance
     * or more, for example 33 against 11.
     */
    public static final RegistryObject<Item> GRANDMASTER_GRIFFIN_LEGGINGS = registerGriffinArmor("grandmaster_griffin_leggings", ModArmorMaterials.MEDIUM, ArmorItem.Type.LEGGINGS, "griffin_armor_layer", 46, 2, Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(WitcherArmor.LEG_SIGN_INTENSITY_UUID, "Witcher Modifier", 11D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:monster_resistance"), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Witcher Modifier", 11D, AttributeModifier.Operation.ADDITION), new ResourceLocation("witcherworld:elementa_resistance"), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Witcher Modifier", 33D, AttributeModifier.Operation.ADDITION)), ModRarities.MYTHIC);
}

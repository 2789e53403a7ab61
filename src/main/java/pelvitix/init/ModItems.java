/*
 * Declares the mod's items on one deferred register: each field registers an id with a supplier
 * through ITEMS.register or a helper, and the static block adds oil, runestone and glyph items
 * that keep no field. A supplier runs only when the register fires, so the items, and the blocks,
 * effects and entity types they fetch, are built then rather than when this class loads. The
 * helpers set properties by kind, such as durability for tweezers, duration and drinks for
 * potions, and colours for spawn eggs.
 */
package pelvitix.init;

import pelvitix.items.AlchemyIngredientItem;
import pelvitix.items.ContractItem;
import pelvitix.items.DeerPostItem;
import pelvitix.items.ElderBloodPhial;
import pelvitix.items.GlyphItem;
import pelvitix.items.HangedBodyItem;
import pelvitix.items.ModArmorMaterials;
import pelvitix.items.OilItem;
import pelvitix.items.Rune;
import pelvitix.items.RunestoneItem;
import pelvitix.items.ShackleItem;
import pelvitix.items.StoneChestItem;
import pelvitix.items.TweezersItem;
import pelvitix.items.WitcherGlyphs;
import pelvitix.items.WitcherOils;
import pelvitix.items.WitcherPotionItem;
import pelvitix.items.WitcherRunestones;
import pelvitix.items.arrows.DimeritiumArrowItem;
import pelvitix.items.bombs.DancingStar;
import pelvitix.items.bombs.DevilsPuffball;
import pelvitix.items.bombs.DimeriteBomb;

import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's plain items. Ids are the lower-cased field names, except where the code looks an item
 * up by another name (potions and bombs drop "basic_", as in PotionList and BombsList) and the
 * herbs whose name is already the id of their bush block's item (ModBlocks.registerBlock), which
 * take "_herb". Oils, runestones and glyphs are registered by the names of their enums.
 */
public class ModItems {
    /**
     * Static fields initialise in textual order, so this register exists before the items below.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

    // misc
    public static final RegistryObject<Item> ITEMCOIN = registerItem("itemcoin");
    /**
     * A food item: the int is its nutrition, 6, and the float its saturation modifier, 0.6.
     */
    public static final RegistryObject<Item> TRAILRATIONS = ITEMS.register("trailrations", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38767_())));
    /**
     * Stacks to one, so each contract item carries its own tag with quest id, difficulty and
     * progress, which ContainerScreenContract reads from the held stack.
     */
    public static final RegistryObject<Item> ITEMCONTRACT = ITEMS.register("itemcontract", () -> new ContractItem(new Item.Properties().m_41487_(1)));
    /**
     * A plain item through registerItem, with default properties.
     */
    public static final RegistryObject<Item> OILGLASSBOTTLE = registerItem("oilglassbottle");
    /**
     * Elder blood phial and rune use their own item classes with default properties.
     */
    public static final RegistryObject<Item> ELDER_BLOOD_PHIAL = ITEMS.register("elder_blood_phial", () -> new ElderBloodPhial(new Item.Properties()));
    public static final RegistryObject<Item> RUNE = ITEMS.register("rune", () -> new Rune(new Item.Properties()));
    public static final RegistryObject<Item> DIMERITIUM_ARROW = ITEMS.register("dimeritium_arrow", () -> new DimeritiumArrowItem(new Item.Properties()));
    /**
     * Registered as a chest-slot armour item of the DIMERITIUM armour material, so it is worn
     * where a chestplate goes.
     */
    public static final RegistryObject<Item> DIMERITIUM_SHACKLE = ITEMS.register("dimeritium_shackle", () -> new ShackleItem(ModArmorMaterials.DIMERITIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    /**
     * A vanilla bow with a durability of 384.
     */
    public static final RegistryObject<Item> LONGBOW = ITEMS.register("longbow", () -> new BowItem(new Item.Properties().m_41503_(384)));
    /**
     * The block is fetched inside the supplier, so ModBlocks.STONE_CHEST must already be
     * registered when items are built; the same holds for the two block items below.
     */
    public static final RegistryObject<Item> STONE_CHEST_ITEM = ITEMS.register("stone_chest_item", () -> new StoneChestItem(ModBlocks.STONE_CHEST.get(), new Item.Properties()));
    public static final RegistryObject<Item> HANGED_BODY_ITEM = ITEMS.register("hanged_body_item", () -> new HangedBodyItem(ModBlocks.HANGED_BODY.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEER_POST_ITEM = ITEMS.register("deer_post_item", () -> new DeerPostItem(ModBlocks.DEER_POST.get(), new Item.Properties()));

    // tweezers: the number is the chance, in percent, to recover each rune or glyph
    public static final RegistryObject<Item> SILVER_TWEEZERS = registerTweezers("silver_tweezers", 25);
    /**
     * Each tier of tweezers adds 25 to the chance, and all four share the durability set in
     * registerTweezers.
     */
    public static final RegistryObject<Item> DARK_IRON_TWEEZERS = registerTweezers("dark_iron_tweezers", 50);
    public static final RegistryObject<Item> METEORITE_TWEEZERS = registerTweezers("meteorite_tweezers", 75);
    public static final RegistryObject<Item> DIMERITIUM_TWEEZERS = registerTweezers("dimeritium_tweezers", 100);

    // ingots and materials
    public static final RegistryObject<AlchemyIngredientItem> RAW_SILVER = registerIngredient("raw_silver");
    /**
     * Raw ores, the enriched dimeritium ingot and the plates go through registerIngredient and are
     * typed AlchemyIngredientItem, while the other ingots, shards and handles are plain items; the
     * field type follows the helper, so switching one means changing both.
     */
    public static final RegistryObject<Item> SILVERINGOT = registerItem("silveringot");
    public static final RegistryObject<Item> STEELINGOT = registerItem("steelingot");
    public static final RegistryObject<Item> DARKSTEELINGOT = registerItem("darksteelingot");
    public static final RegistryObject<AlchemyIngredientItem> RAW_DARK_IRON = registerIngredient("raw_dark_iron");
    public static final RegistryObject<Item> DARKIRONINGOT = registerItem("darkironingot");
    public static final RegistryObject<AlchemyIngredientItem> RAW_METEORITE = registerIngredient("raw_meteorite");
    public static final RegistryObject<Item> METEORITEINGOT = registerItem("meteoriteingot");
    /**
     * The id is the field name lower-cased, so it stays joined without underscores.
     */
    public static final RegistryObject<Item> METEORITESILVERINGOT = registerItem("meteoritesilveringot");
    public static final RegistryObject<AlchemyIngredientItem> RAW_DIMERITIUM = registerIngredient("raw_dimeritium");
    public static final RegistryObject<Item> DIMERITIUMINGOT = registerItem("dimeritiumingot");
    public static final RegistryObject<AlchemyIngredientItem> RAW_ENRICHED_DIMERITIUM = registerIngredient("raw_enriched_dimeritium");
    /**
     * Unlike the other ingots, this one is an alchemy ingredient.
     */
    public static final RegistryObject<AlchemyIngredientItem> ENRICHED_DIMERITIUM_INGOT = registerIngredient("enriched_dimeritium_ingot");
    public static final RegistryObject<AlchemyIngredientItem> DARK_STEEL_PLATE = registerIngredient("dark_steel_plate");
    public static final RegistryObject<AlchemyIngredientItem> METEORITE_SILVER_PLATE = registerIngredient("meteorite_silver_plate");
    public static final RegistryObject<AlchemyIngredientItem> DIMERITIUM_PLATE = registerIngredient("dimeritium_plate");
    public static final RegistryObject<AlchemyIngredientItem> ENRICHED_DIMERITIUM_PLATE = registerIngredient("enriched_dimeritium_plate");
    public static final RegistryObject<Item> STELLACITE_SHARD = registerItem("stellacite_shard");
    public static final RegistryObject<Item> STELLACITE_GEM = registerItem("stellacite_gem");
    public static final RegistryObject<Item> SILVERHANDLE = registerItem("silverhandle");
    public static final RegistryObject<Item> STEELHANDLE = registerItem("steelhandle");

    // monster parts
    public static final RegistryObject<AlchemyIngredientItem> DOGTALLOW = registerIngredient("dogtallow");
    /**
     * Every monster part in this group is an alchemy ingredient, so code that needs
     * AlchemyIngredientItem can use any of these fields without a cast.
     */
    public static final RegistryObject<AlchemyIngredientItem> WOLFSLIVER = registerIngredient("wolfsliver");
    public static final RegistryObject<AlchemyIngredientItem> BEAR_FAT = registerIngredient("bear_fat");
    public static final RegistryObject<AlchemyIngredientItem> BEAR_HIDE = registerIngredient("bear_hide");
    public static final RegistryObject<AlchemyIngredientItem> DROWNER_BRAIN = registerIngredient("drowner_brain");
    public static final RegistryObject<AlchemyIngredientItem> MONSTER_TOOTH = registerIngredient("monster_tooth");
    public static final RegistryObject<AlchemyIngredientItem> MONSTER_ESSENCE = registerIngredient("monster_essence");
    public static final RegistryObject<AlchemyIngredientItem> MONSTER_BLOOD = registerIngredient("monster_blood");
    public static final RegistryObject<AlchemyIngredientItem> MONSTER_CLAW = registerIngredient("monster_claw");
    public static final RegistryObject<AlchemyIngredientItem> CHITINOUS_SHELL = registerIngredient("chitinous_shell");
    public static final RegistryObject<AlchemyIngredientItem> POWDERED_MONSTER_TISSUE = registerIngredient("powdered_monster_tissue");

    // crafting components
    public static final RegistryObject<AlchemyIngredientItem> INFUSED_DUST = registerIngredient("infused_dust");
    /**
     * Crafting components are ingredients too, including leather, timber and nails.
     */
    public static final RegistryObject<AlchemyIngredientItem> INFUSED_SHARD = registerIngredient("infused_shard");
    public static final RegistryObject<AlchemyIngredientItem> INFUSED_CRYSTAL = registerIngredient("infused_crystal");
    public static final RegistryObject<AlchemyIngredientItem> ACID_EXTRACT = registerIngredient("acid_extract");
    public static final RegistryObject<AlchemyIngredientItem> ARACHAS_VENOM = registerIngredient("arachas_venom");
    public static final RegistryObject<AlchemyIngredientItem> ALCHEMY_PASTE = registerIngredient("alchemy_paste");
    public static final RegistryObject<AlchemyIngredientItem> DUCAL_WATER = registerIngredient("ducal_water");
    public static final RegistryObject<AlchemyIngredientItem> SULFUR = registerIngredient("sulfur");
    public static final RegistryObject<AlchemyIngredientItem> CURED_LEATHER = registerIngredient("cured_leather");
    public static final RegistryObject<AlchemyIngredientItem> LEATHER_STRAPS = registerIngredient("leather_straps");
    public static final RegistryObject<AlchemyIngredientItem> HARDENED_LEATHER = registerIngredient("hardened_leather");
    public static final RegistryObject<AlchemyIngredientItem> CURED_DRACONID_LEATHER = registerIngredient("cured_draconid_leather");
    public static final RegistryObject<AlchemyIngredientItem> INFUSED_SLYZARD_HIDE = registerIngredient("infused_slyzard_hide");
    public static final RegistryObject<AlchemyIngredientItem> HARDENED_TIMBER = registerIngredient("hardened_timber");
    public static final RegistryObject<AlchemyIngredientItem> NAILS = registerIngredient("nails");

    // alcohol and alchemy bases (IngredientList)
    public static final RegistryObject<AlchemyIngredientItem> ALCOHEST = registerIngredient("alcohest");
    public static final RegistryObject<AlchemyIngredientItem> CHERRY_CORDIAL = registerIngredient("cherry_cordial");
    public static final RegistryObject<AlchemyIngredientItem> REDANIAN_HERBAL = registerIngredient("redanian_herbal");
    public static final RegistryObject<AlchemyIngredientItem> MANDRAKE_CORDIAL = registerIngredient("mandrake_cordial");
    public static final RegistryObject<AlchemyIngredientItem> MAHAKAMAN_SPIRIT = registerIngredient("mahakaman_spirit");
    public static final RegistryObject<AlchemyIngredientItem> DWARVEN_SPIRIT = registerIngredient("dwarven_spirit");
    public static final RegistryObject<AlchemyIngredientItem> WHITE_GULL = registerIngredient("white_gull");
    public static final RegistryObject<AlchemyIngredientItem> NILFGAARDIAN_LEMON = registerIngredient("nilfgaardian_lemon");
    /**
     * Rubedo through vitriol sit with the alcohol bases and use the same helper with plain
     * properties.
     */
    public static final RegistryObject<AlchemyIngredientItem> RUBEDO = registerIngredient("rubedo");
    public static final RegistryObject<AlchemyIngredientItem> ALBEDO = registerIngredient("albedo");
    public static final RegistryObject<AlchemyIngredientItem> HYDRAGENUM = registerIngredient("hydragenum");
    public static final RegistryObject<AlchemyIngredientItem> AETHER = registerIngredient("aether");
    public static final RegistryObject<AlchemyIngredientItem> NIGREDO = registerIngredient("nigredo");
    public static final RegistryObject<AlchemyIngredientItem> REBIS = registerIngredient("rebis");
    public static final RegistryObject<AlchemyIngredientItem> VERMILION = registerIngredient("vermilion");
    public static final RegistryObject<AlchemyIngredientItem> VITRIOL = registerIngredient("vitriol");

    // herbs
    public static final RegistryObject<AlchemyIngredientItem> WOLFSBANE = registerIngredient("wolfsbane_herb");
    /**
     * Ergot seeds keep their bare id, while wolfsbane above and ranogrin, blowball, ginatia,
     * arenaria and celandine below take the _herb suffix; the field names drop it either way.
     */
    public static final RegistryObject<AlchemyIngredientItem> ERGOTSEEDS = registerIngredient("ergotseeds");
    public static final RegistryObject<AlchemyIngredientItem> PUFFBALL = registerIngredient("puffball");
    public static final RegistryObject<AlchemyIngredientItem> WHITE_MYRTEL = registerIngredient("white_myrtel");
    public static final RegistryObject<AlchemyIngredientItem> RANOGRIN = registerIngredient("ranogrin_herb");
    public static final RegistryObject<AlchemyIngredientItem> BLOWBALL = registerIngredient("blowball_herb");
    public static final RegistryObject<AlchemyIngredientItem> GINATIA = registerIngredient("ginatia_herb");
    public static final RegistryObject<AlchemyIngredientItem> MISTLETOE = registerIngredient("mistletoe");
    public static final RegistryObject<AlchemyIngredientItem> ARENARIA = registerIngredient("arenaria_herb");
    public static final RegistryObject<AlchemyIngredientItem> CELANDINE = registerIngredient("celandine_herb");
    /**
     * The fruits and the remaining herbs keep their plain ids.
     */
    public static final RegistryObject<AlchemyIngredientItem> BERBERCANE_FRUIT = registerIngredient("berbercane_fruit");
    public static final RegistryObject<AlchemyIngredientItem> BALISSE_FRUIT = registerIngredient("balisse_fruit");
    public static final RegistryObject<AlchemyIngredientItem> HONEYSUCKLE = registerIngredient("honeysuckle");
    /**
     * A new herb whose bush item already uses its name needs the _herb suffix here, or the ids
     * collide.
     */
    public static final RegistryObject<AlchemyIngredientItem> VERBENA = registerIngredient("verbena");

    // bombs
    public static final RegistryObject<Item> BASIC_DANCING_STAR = ITEMS.register("dancing_star", () -> new DancingStar(new Item.Properties().m_41487_(16)));
    /**
     * Bombs stack to 16, while every potion stacks to one.
     */
    public static final RegistryObject<Item> BASIC_DEVILS_PUFFBALL = ITEMS.register("devils_puffball", () -> new DevilsPuffball(new Item.Properties().m_41487_(16)));
    /**
     * The item class is DimeriteBomb while the id is dimeritium_bomb.
     */
    public static final RegistryObject<Item> BASIC_DIMERITIUM_BOMB = ITEMS.register("dimeritium_bomb", () -> new DimeriteBomb(new Item.Properties().m_41487_(16)));

    // potions: the amplifier is the tier (0 basic, 1 enhanced, 2 superior), which the effects read
    public static final RegistryObject<Item> BASIC_SWALLOW_POTION = registerPotion("swallow_potion", ModMobEffect.SWALLOW, 0, 20);
    /**
     * Tier 1 traced through registerPotion: amplifier 1, 1200 + 600 = 1800 ticks if the effect is
     * not instantaneous, 3 drinks and toxicity 25.
     */
    public static final RegistryObject<Item> ENHANCED_SWALLOW_POTION = registerPotion("enhanced_swallow_potion", ModMobEffect.SWALLOW, 1, 25);
    /**
     * Tier 2 gives amplifier 2, 2400 ticks for a timed effect, 4 drinks and toxicity 30.
     */
    public static final RegistryObject<Item> SUPERIOR_SWALLOW_POTION = registerPotion("superior_swallow_potion", ModMobEffect.SWALLOW, 2, 30);
    /**
     * Each timed potion family here uses toxicity 20, 25 and 30 for its three tiers; only white
     * honey departs from that.
     */
    public static final RegistryObject<Item> BASIC_TAWNY_OWL_POTION = registerPotion("tawny_owl_potion", ModMobEffect.TAWNY_OWL, 0, 20);
    public static final RegistryObject<Item> ENHANCED_TAWNY_OWL_POTION = registerPotion("enhanced_tawny_owl_potion", ModMobEffect.TAWNY_OWL, 1, 25);
    public static final RegistryObject<Item> SUPERIOR_TAWNY_OWL_POTION = registerPotion("superior_tawny_owl_potion", ModMobEffect.TAWNY_OWL, 2, 30);
    public static final RegistryObject<Item> BASIC_CAT_POTION = registerPotion("cat_potion", ModMobEffect.CAT, 0, 20);
    public static final RegistryObject<Item> ENHANCED_CAT_POTION = registerPotion("enhanced_cat_potion", ModMobEffect.CAT, 1, 25);
    public static final RegistryObject<Item> SUPERIOR_CAT_POTION = registerPotion("superior_cat_potion", ModMobEffect.CAT, 2, 30);
    /**
     * The effects are passed as suppliers and fetched only when the item is built, so
     * ModMobEffect's entries need not exist when this class loads.
     */
    public static final RegistryObject<Item> BASIC_FULL_MOON_POTION = registerPotion("full_moon_potion", ModMobEffect.FULL_MOON, 0, 20);
    public static final RegistryObject<Item> ENHANCED_FULL_MOON_POTION = registerPotion("enhanced_full_moon_potion", ModMobEffect.FULL_MOON, 1, 25);
    public static final RegistryObject<Item> SUPERIOR_FULL_MOON_POTION = registerPotion("superior_full_moon_potion", ModMobEffect.FULL_MOON, 2, 30);
    public static final RegistryObject<Item> BASIC_BLACK_BLOOD_POTION = registerPotion("black_blood_potion", ModMobEffect.BLACK_BLOOD, 0, 20);
    public static final RegistryObject<Item> ENHANCED_BLACK_BLOOD_POTION = registerPotion("enhanced_black_blood_potion", ModMobEffect.BLACK_BLOOD, 1, 25);
    public static final RegistryObject<Item> SUPERIOR_BLACK_BLOOD_POTION = registerPotion("superior_black_blood_potion", ModMobEffect.BLACK_BLOOD, 2, 30);
    /**
     * Basic tier: amplifier 0, 1200 ticks for a timed effect and 2 drinks.
     */
    public static final RegistryObject<Item> BASIC_PETRIS_PHILTER_POTION = registerPotion("petris_philter_potion", ModMobEffect.PETRIS_PHILTER, 0, 20);
    public static final RegistryObject<Item> ENHANCED_PETRIS_PHILTER_POTION = registerPotion("enhanced_petris_philter_potion", ModMobEffect.PETRIS_PHILTER, 1, 25);
    public static final RegistryObject<Item> SUPERIOR_PETRIS_PHILTER_POTION = registerPotion("superior_petris_philter_potion", ModMobEffect.PETRIS_PHILTER, 2, 30);
    // white honey is instantaneous and adds no toxicity
    public static final RegistryObject<Item> BASIC_WHITE_HONEY_POTION = registerPotion("white_honey_potion", ModMobEffect.WHITE_HONEY, 0, 0);
    /**
     * Only the tier varies for white honey: amplifier 1 and 2 and 3 and 4 drinks, with the
     * one-tick duration registerPotion gives an instantaneous effect and toxicity 0.
     */
    public static final RegistryObject<Item> ENHANCED_WHITE_HONEY_POTION = registerPotion("enhanced_white_honey_potion", ModMobEffect.WHITE_HONEY, 1, 0);
    public static final RegistryObject<Item> SUPERIOR_WHITE_HONEY_POTION = registerPotion("superior_white_honey_potion", ModMobEffect.WHITE_HONEY, 2, 0);
    // clearance resets abilities once, for any class, and cannot be refilled
    public static final RegistryObject<Item> CLEARANCE_POTION = ITEMS.register("clearance_potion", () -> new WitcherPotionItem(new Item.Properties().m_41487_(1),
            List.of(new MobEffectInstance(ModMobEffect.CLEARANCE.get(), 1, 0)), 1, 0, false, false));

    // spawn eggs
    public static final RegistryObject<Item> BANSHEE_EGG = registerEgg("banshee_egg", ModEntities.BANSHEE, 0xD8D8D8, 0x4A4A6A);
    /**
     * The two ints are the egg's base and spot colours as 0xRRGGBB values.
     */
    public static final RegistryObject<Item> BANDIT_EGG = registerEgg("bandit_egg", ModEntities.BANDIT, 0x6B4A2B, 0x2B2B2B);
    /**
     * The egg id says drowner while the entity field it spawns is ModEntities.DROWNED.
     */
    public static final RegistryObject<Item> DROWNER_EGG = registerEgg("drowner_egg", ModEntities.DROWNED, 0x3F6B5A, 0x9DB38A);
    /**
     * Each egg takes the RegistryObject itself as a supplier rather than its value, so the item is
     * built without calling get on it.
     */
    public static final RegistryObject<Item> WOLF_EGG = registerEgg("wolf_egg", ModEntities.WOLF, 0x5A5A5A, 0xA0A0A0);
    public static final RegistryObject<Item> ARACHA_EGG = registerEgg("aracha_egg", ModEntities.ARACHA, 0x2E2A24, 0x8C2A1E);
    public static final RegistryObject<Item> LESHEN_EGG = registerEgg("leshen_egg", ModEntities.LESHEN, 0x4B3621, 0xC8C0A8);
    public static final RegistryObject<Item> KIKIMORE_WARRIOR_EGG = registerEgg("kikimore_warrior_egg", ModEntities.KIKIMORE_WARRIOR, 0x3B2F1E, 0xB5652B);
    /**
     * Worker and warrior share a base colour and differ only in the spot colour.
     */
    public static final RegistryObject<Item> KIKIMORE_WORKER_EGG = registerEgg("kikimore_worker_egg", ModEntities.KIKIMORE_WORKER, 0x3B2F1E, 0xD9A441);
    public static final RegistryObject<Item> HARPY_EGG = registerEgg("harpy_egg", ModEntities.HARPY, 0x7A5C3E, 0xE0C9A6);

    /**
     * The oil enum touches no registry, so its values can be read here. The runestone and glyph
     * enums read ModAttributes when they load, so they are only looked up inside the suppliers.
     */
    static {
        // Each oil's id is its oil field, and the supplier captures the enum constant so the item
        // knows which oil it holds.
        for (WitcherOils.Oils oil : WitcherOils.Oils.values()) {
            ITEMS.register(oil.oil, () -> new OilItem(new Item.Properties(), oil));
        }
        // Four gods times three tiers gives twelve runestones; the empty tier makes the middle
        // one, as veles_runestone sits between lesser_veles_runestone and greater_veles_runestone.
        for (String god : new String[]{"chernobog", "veles", "morana", "devana"}) {
            for (String tier : new String[]{"lesser_", "", "greater_"}) {
                String id = tier + god + "_runestone";
                // The upper-cased id must name a Runestones constant, such as
                // LESSER_CHERNOBOG_RUNESTONE; otherwise valueOf throws IllegalArgumentException,
                // and only when the supplier runs at registration, not when the class loads.
                ITEMS.register(id, () -> new RunestoneItem(new Item.Properties(), WitcherRunestones.Runestones.valueOf(id.toUpperCase(Locale.ROOT))));
            }
        }
        // Five signs times three tiers gives fifteen glyphs, with the sign last:
        // greater_glyph_igni, not glyph_igni_greater.
        for (String sign : new String[]{"aard", "axii", "igni", "quen", "yrden"}) {
            for (String tier : new String[]{"lesser_", "", "greater_"}) {
                // The id is built outside the lambda as an effectively final local, which the
                // supplier needs in order to capture it.
                String id = tier + "glyph_" + sign;
                // Locale.ROOT fixes the upper-casing; under a Turkish default locale the i in igni
                // or axii would become a dotted capital and valueOf would find no constant.
                ITEMS.register(id, () -> new GlyphItem(new Item.Properties(), WitcherGlyphs.Glyphs.valueOf(id.toUpperCase(Locale.ROOT))));
            }
        }
    }

    /**
     * A plain item with default properties, stacking to 64.
     */
    private static RegistryObject<Item> registerItem(String id) {
        return ITEMS.register(id, () -> new Item(new Item.Properties()));
    }

    /**
     * Works like registerItem but builds an AlchemyIngredientItem, which gives callers the
     * narrower RegistryObject type.
     */
    private static RegistryObject<AlchemyIngredientItem> registerIngredient(String id) {
        return ITEMS.register(id, () -> new AlchemyIngredientItem(new Item.Properties()));
    }

    /**
     * Tweezers wear out after 64 uses, and giving an item a durability also keeps it from
     * stacking.
     */
    private static RegistryObject<Item> registerTweezers(String id, int chance) {
        return ITEMS.register(id, () -> new TweezersItem(new Item.Properties().m_41503_(64), chance));
    }

    /**
     * Timed potions last 60, 90 or 120 seconds by tier and hold 2, 3 or 4 drinks; an instantaneous
     * effect gets a one-tick instance, which the tooltip shows as instantaneous.
     */
    private static RegistryObject<Item> registerPotion(String id, Supplier<MobEffect> effect, int tier, int toxicity) {
        // The effect supplier is read twice when the item is built, once for the instantaneous
        // check and once for the instance. For example, a timed tier 0 effect gives 1200 ticks,
        // amplifier 0 and 2 drinks, and the toxicity is passed through unchanged.
        return ITEMS.register(id, () -> new WitcherPotionItem(new Item.Properties().m_41487_(1),
                List.of(new MobEffectInstance(effect.get(), effect.get().m_8093_() ? 1 : 1200 + 600 * tier, tier)), 2 + tier, toxicity));
    }

    /**
     * The background and highlight colours go straight to ForgeSpawnEggItem, with default
     * properties.
     */
    private static RegistryObject<Item> registerEgg(String id, Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight) {
        return ITEMS.register(id, () -> new ForgeSpawnEggItem(type, background, highlight, new Item.Properties()));
    }
}

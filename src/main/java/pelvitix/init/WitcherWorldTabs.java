/*
 * Defines four creative-mode tabs for the witcherworld mod through a deferred register and fills
 * each one with the mod's items and blocks. TABS holds a factory for each tab, and each
 * RegistryObject field becomes usable only after Forge has run those factories during
 * registration. addItems receives a BuildCreativeModeTabContentsEvent, compares the event's tab by
 * identity against each registered tab, and for the one that matches hands over its entries in a
 * fixed sequence. Entries come from the ModItems, ModBlocks, ModArmor and ModSwords holders or
 * from item-registry lookups by path, so those items must already be registered when tab contents
 * are built.
 */
package pelvitix.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The subscriber annotation points at the mod event bus, the bus that carries registration events
 * and tab-content events for the witcherworld mod id. Every field here is static, so every
 * reference to a tab goes through the same register and the same RegistryObject instance.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WitcherWorldTabs {

    /**
     * TABS creates nothing by itself. The tab factories registered below run only once this
     * register is attached to the mod event bus and Forge fires registration for the registry key
     * passed here. Until then, calling get on any of the RegistryObject fields below fails.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "witcherworld");

    /**
     * The lambda handed to register is a factory, so the builder chain runs during registration,
     * not when the class loads. The icon is also wrapped in a supplier, so ModItems.ITEMCONTRACT
     * is resolved only when the icon is first asked for, after item registration has finished. The
     * value stored under main_tab is the result of the last call in the chain, m_257652_. The
     * Component argument is a translation key, so the displayed title comes from the language file
     * entry with that key.
     */
    public static final RegistryObject<CreativeModeTab> MAIN_TAB = TABS.register("main_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.ITEMCONTRACT.get())) // Утановливаем иконку вкладки (предмет)
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.tab")) // Устанавливаем название вкладки (указывая путь к языковому файлу)
            .m_257652_()); // Билдим

    /**
     * Unlike the other tabs, this icon resolves its item through a registry lookup by the path
     * chernobog_runestone and not through a holder field. The lookup sits inside the icon
     * supplier, so it runs only when the icon is requested. The item must be registered under
     * exactly this path, or the icon will not show the intended item. The same path also appears
     * in the runestone list that fills this tab.
     */
    public static final RegistryObject<CreativeModeTab> RUNES_TAB = TABS.register("runes_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "chernobog_runestone")))) // Утановливаем иконку вкладки (предмет)
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.runestonesglyphs.tab")) // Устанавливаем название вкладки (указывая путь к языковому файлу)
            .m_257652_()); // Билдим

    /**
     * The icon item, ModArmor.WOLF_CHESTPLATE, is also one of the entries added to this tab in
     * addItems. Renaming or removing that field therefore affects both the icon and the tab
     * contents.
     */
    public static final RegistryObject<CreativeModeTab> ARMOR_TAB = TABS.register("armor_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModArmor.WOLF_CHESTPLATE.get())) // Утановливаем иконку вкладки (предмет)
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.armor.tab")) // Устанавливаем название вкладки (указывая путь к языковому файлу)
            .m_257652_()); // Билдим
    /**
     * The icon uses ModSwords.WOLF_SILVER_SWORD, the first wolf-school entry in the swords section
     * of addItems. The translation key follows the same itemGroup.witcherworld.<name>.tab pattern
     * as the armor tab.
     */
    public static final RegistryObject<CreativeModeTab> SWORDS_TAB = TABS.register("swords_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModSwords.WOLF_SILVER_SWORD.get())) // Утановливаем иконку вкладки (предмет)
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.swords.tab")) // Устанавливаем название вкладки (указывая путь к языковому файлу)
            .m_257652_()); // Билдим

    /**
     * The event fires once for every creative tab being built, including tabs that belong to other
     * mods or to the base game. Each if block compares the event's tab with one registered tab
     * using ==, which works because the registry keeps a single instance per tab. The four checks
     * are independent, not else-if, but no two tabs are the same instance, so at most one block
     * runs per event. For any other tab, the method returns without adding anything.
     */
    public static void addItems(BuildCreativeModeTabContentsEvent event) { // Добавление предметов и блоков во вкладку
        // MAIN_TAB.get() throws if the tab has not been registered yet, so this comparison is
        // valid only once registration has run. Anything added in this block ends up in the main
        // tab in the order written.
        if (event.getTab() == MAIN_TAB.get()) {

            // basic things
            event.m_246326_(ModItems.ITEMCOIN.get());
            // Each .get() resolves a holder to its registered item before the item is handed to
            // m_246326_. If a holder's item was never registered, that call throws while the tab
            // is being built, so every holder listed here must be registered.
            event.m_246326_(ModItems.TRAILRATIONS.get());
            event.m_246326_(ModItems.RAW_SILVER.get());
            event.m_246326_(ModItems.SILVERINGOT.get());
            event.m_246326_(ModItems.STEELINGOT.get());
            event.m_246326_(ModItems.DARKSTEELINGOT.get());
            event.m_246326_(ModItems.RAW_DARK_IRON.get());
            event.m_246326_(ModItems.DARKIRONINGOT.get());
            event.m_246326_(ModItems.RAW_METEORITE.get());
            event.m_246326_(ModItems.METEORITEINGOT.get());
            event.m_246326_(ModItems.METEORITESILVERINGOT.get());
            event.m_246326_(ModItems.RAW_DIMERITIUM.get());
            event.m_246326_(ModItems.DIMERITIUMINGOT.get());
            event.m_246326_(ModItems.RAW_ENRICHED_DIMERITIUM.get());
            event.m_246326_(ModItems.ENRICHED_DIMERITIUM_INGOT.get());
            // The plates follow the ingots and raw materials they share names with, so the raw,
            // ingot and plate forms of a metal sit near each other in the tab.
            event.m_246326_(ModItems.DARK_STEEL_PLATE.get());
            event.m_246326_(ModItems.METEORITE_SILVER_PLATE.get());
            event.m_246326_(ModItems.DIMERITIUM_PLATE.get());
            event.m_246326_(ModItems.ENRICHED_DIMERITIUM_PLATE.get());
            event.m_246326_(ModItems.STELLACITE_SHARD.get());
            event.m_246326_(ModItems.STELLACITE_GEM.get());
            // The two handle items close the basic-materials group. Anything inserted above them
            // moves them and every later entry along by one slot.
            event.m_246326_(ModItems.SILVERHANDLE.get());
            event.m_246326_(ModItems.STEELHANDLE.get());

            // Loot items list
            event.m_246326_(ModItems.DOGTALLOW.get());
            // Monster and animal loot items are grouped together here. The group relies only on
            // the order of calls, since the tab itself has no sections.
            event.m_246326_(ModItems.WOLFSLIVER.get());
            event.m_246326_(ModItems.BEAR_FAT.get());
            event.m_246326_(ModItems.BEAR_HIDE.get());
            event.m_246326_(ModItems.DROWNER_BRAIN.get());
            event.m_246326_(ModItems.MONSTER_TOOTH.get());
            event.m_246326_(ModItems.MONSTER_ESSENCE.get());
            event.m_246326_(ModItems.MONSTER_BLOOD.get());
            event.m_246326_(ModItems.MONSTER_CLAW.get());
            event.m_246326_(ModItems.CHITINOUS_SHELL.get());
            event.m_246326_(ModItems.POWDERED_MONSTER_TISSUE.get());

            //Alchemy intermediate materials
            event.m_246326_(ModItems.INFUSED_DUST.get());
            // The infused dust, shard and crystal are listed in that order, which keeps the three
            // infused forms next to each other.
            event.m_246326_(ModItems.INFUSED_SHARD.get());
            event.m_246326_(ModItems.INFUSED_CRYSTAL.get());
            event.m_246326_(ModItems.ACID_EXTRACT.get());
            event.m_246326_(ModItems.ARACHAS_VENOM.get());
            event.m_246326_(ModItems.ALCHEMY_PASTE.get());
            event.m_246326_(ModItems.DUCAL_WATER.get());
            event.m_246326_(ModItems.SULFUR.get());

            // crafting materials
            event.m_246326_(ModItems.CURED_LEATHER.get());
            // Leather forms come before the timber and nails, keeping the leather variants
            // together in one run.
            event.m_246326_(ModItems.LEATHER_STRAPS.get());
            event.m_246326_(ModItems.HARDENED_LEATHER.get());
            event.m_246326_(ModItems.CURED_DRACONID_LEATHER.get());
            event.m_246326_(ModItems.INFUSED_SLYZARD_HIDE.get());
            event.m_246326_(ModItems.HARDENED_TIMBER.get());
            event.m_246326_(ModItems.NAILS.get());

            // Alchemy
            event.m_246326_(ModItems.ALCOHEST.get());
            // The drinks in this group are plain items resolved from ModItems, like the
            // neighbouring groups. Their grouping here is set only by the sequence of calls.
            event.m_246326_(ModItems.CHERRY_CORDIAL.get());
            event.m_246326_(ModItems.REDANIAN_HERBAL.get());
            event.m_246326_(ModItems.MANDRAKE_CORDIAL.get());
            event.m_246326_(ModItems.MAHAKAMAN_SPIRIT.get());
            event.m_246326_(ModItems.DWARVEN_SPIRIT.get());
            event.m_246326_(ModItems.WHITE_GULL.get());
            event.m_246326_(ModItems.NILFGAARDIAN_LEMON.get());

            //Alchemy Aspects
            event.m_246326_(ModItems.RUBEDO.get());
            // The eight aspect items are listed one after another, so they form one unbroken block
            // in the tab.
            event.m_246326_(ModItems.ALBEDO.get());
            event.m_246326_(ModItems.HYDRAGENUM.get());
            event.m_246326_(ModItems.AETHER.get());
            event.m_246326_(ModItems.NIGREDO.get());
            event.m_246326_(ModItems.REBIS.get());
            event.m_246326_(ModItems.VERMILION.get());
            event.m_246326_(ModItems.VITRIOL.get());
            // herbs
            event.m_246326_(ModBlocks.WOLFSBANE.get());
            // Herbs that have both a block field and an item field with the same name are listed
            // block first, then item, so the two forms sit side by side. Herbs with only an item
            // field, such as ERGOTSEEDS and PUFFBALL, add a single entry. BALISSE is listed as a
            // block paired with BALISSE_FRUIT, not with an item of the same name.
            event.m_246326_(ModItems.WOLFSBANE.get());
            event.m_246326_(ModItems.ERGOTSEEDS.get());
            event.m_246326_(ModItems.PUFFBALL.get());
            event.m_246326_(ModBlocks.WHITE_MYRTEL.get());
            event.m_246326_(ModItems.WHITE_MYRTEL.get());
            event.m_246326_(ModBlocks.RANOGRIN.get());
            event.m_246326_(ModItems.RANOGRIN.get());
            event.m_246326_(ModBlocks.BLOWBALL.get());
            event.m_246326_(ModItems.BLOWBALL.get());
            event.m_246326_(ModBlocks.GINATIA.get());
            event.m_246326_(ModItems.GINATIA.get());
            event.m_246326_(ModItems.MISTLETOE.get());
            event.m_246326_(ModBlocks.ARENARIA.get());
            event.m_246326_(ModItems.ARENARIA.get());
            event.m_246326_(ModBlocks.CELANDINE.get());
            event.m_246326_(ModItems.CELANDINE.get());
            event.m_246326_(ModItems.BERBERCANE_FRUIT.get());
            event.m_246326_(ModBlocks.BALISSE.get());
            event.m_246326_(ModItems.BALISSE_FRUIT.get());
            event.m_246326_(ModItems.HONEYSUCKLE.get());
            event.m_246326_(ModItems.VERBENA.get());

            // bombs
            event.m_246326_(ModItems.BASIC_DANCING_STAR.get());
            // The three bombs all carry the BASIC prefix. No enhanced or superior forms are added
            // here.
            event.m_246326_(ModItems.BASIC_DEVILS_PUFFBALL.get());
            event.m_246326_(ModItems.BASIC_DIMERITIUM_BOMB.get());

            // potions
            event.m_246326_(ModItems.BASIC_SWALLOW_POTION.get());
            // The potions run in sets of three, basic, enhanced and superior, for seven kinds,
            // giving 21 entries. CLEARANCE_POTION follows as a single entry with no tiers.
            event.m_246326_(ModItems.ENHANCED_SWALLOW_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_SWALLOW_POTION.get());
            event.m_246326_(ModItems.BASIC_TAWNY_OWL_POTION.get());
            event.m_246326_(ModItems.ENHANCED_TAWNY_OWL_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_TAWNY_OWL_POTION.get());
            event.m_246326_(ModItems.BASIC_CAT_POTION.get());
            event.m_246326_(ModItems.ENHANCED_CAT_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_CAT_POTION.get());
            event.m_246326_(ModItems.BASIC_FULL_MOON_POTION.get());
            event.m_246326_(ModItems.ENHANCED_FULL_MOON_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_FULL_MOON_POTION.get());
            event.m_246326_(ModItems.BASIC_BLACK_BLOOD_POTION.get());
            event.m_246326_(ModItems.ENHANCED_BLACK_BLOOD_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_BLACK_BLOOD_POTION.get());
            event.m_246326_(ModItems.BASIC_PETRIS_PHILTER_POTION.get());
            event.m_246326_(ModItems.ENHANCED_PETRIS_PHILTER_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_PETRIS_PHILTER_POTION.get());
            event.m_246326_(ModItems.BASIC_WHITE_HONEY_POTION.get());
            event.m_246326_(ModItems.ENHANCED_WHITE_HONEY_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_WHITE_HONEY_POTION.get());
            event.m_246326_(ModItems.CLEARANCE_POTION.get());

            // The bottle and the phial come after the potions and before the ammunition. They fall
            // outside the commented groups, but they are still part of the main tab's sequence.
            event.m_246326_(ModItems.OILGLASSBOTTLE.get());
            event.m_246326_(ModItems.ELDER_BLOOD_PHIAL.get());

            //Ammunition
            event.m_246326_(ModItems.DIMERITIUM_ARROW.get());

            // Oils
            for (Item oil : new Item[]{
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "beast_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_beast_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_beast_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "cursed_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_cursed_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_cursed_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "draconid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_draconid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_draconid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "elementa_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_elementa_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_elementa_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "hybrid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_hybrid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_hybrid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "insectoid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_insectoid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_insectoid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "necrophage_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_necrophage_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_necrophage_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "ogroid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_ogroid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_ogroid_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "relict_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_relict_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_relict_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "specter_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_specter_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_specter_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "vampire_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_vampire_oil")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_vampire_oil"))}) {
                // Unlike the calls above, each oil is resolved by registry path and wrapped in a
                // new single-item ItemStack before it goes to m_246342_. The array holds 33 paths,
                // eleven oil kinds times three tiers, for example beast_oil, enhanced_beast_oil
                // and superior_beast_oil. The array and the lookups are rebuilt each time the main
                // tab is filled, and a path that does not match a registered item will not add the
                // intended oil.
                event.m_246342_(new ItemStack(oil));
            }

            // World blocks
            event.m_246326_(ModBlocks.BOUNTYBOARDBLOCK.get());
            // Blocks are passed to m_246326_ directly from their ModBlocks holders, the same way
            // items are passed from ModItems.
            event.m_246326_(ModBlocks.MASTER_CAULDRON_BLOCK.get());
            event.m_246326_(ModBlocks.MASTER_ANVIL_BLOCK.get());
            event.m_246326_(ModBlocks.BEER_JAR.get());
            event.m_246326_(ModBlocks.DRY_RACK.get());
            event.m_246326_(ModBlocks.BARREL.get());
            event.m_246326_(ModBlocks.COMPOSTER.get());
            event.m_246326_(ModBlocks.CAULDRON.get());
            // The stone chest, deer post and hanged body are taken from ModItems, not ModBlocks,
            // even though they sit among the world blocks. Their tab entries come from those item
            // holders.
            event.m_246326_(ModItems.STONE_CHEST_ITEM.get());
            event.m_246326_(ModBlocks.CRACKED_STONE.get());

            // The monolith, its pulse variant and the pedestal follow the utility blocks. They are
            // grouped only by their position in the sequence.
            event.m_246326_(ModBlocks.MONOLITH_BLOCK.get());
            event.m_246326_(ModBlocks.MONOLITH_PULSE_BLOCK.get());
            event.m_246326_(ModBlocks.PEDESTAL.get());
            event.m_246326_(ModBlocks.RED_SCULK.get());
            event.m_246326_(ModBlocks.RED_SCULK_VEIN.get());
            event.m_246326_(ModBlocks.KIKIMORE_EGG.get());
            // These two entries are item holders listed among block holders. Swapping them for
            // ModBlocks fields would require matching block holders to exist.
            event.m_246326_(ModItems.DEER_POST_ITEM.get());
            event.m_246326_(ModItems.HANGED_BODY_ITEM.get());
            event.m_246326_(ModBlocks.SHIELD_BLOCK.get());
            event.m_246326_(ModBlocks.POST.get());
            event.m_246326_(ModBlocks.ASH_BLOCK.get());
            event.m_246326_(ModBlocks.BURNT_LOG.get());
            event.m_246326_(ModBlocks.BURNT_PLANKS.get());
            event.m_246326_(ModBlocks.STAKE.get());
            event.m_246326_(ModBlocks.BURNT_STAKE.get());
            event.m_246326_(ModBlocks.STRAW_BLOCK.get());
            event.m_246326_(ModBlocks.STRAW_STAIRS.get());
            event.m_246326_(ModBlocks.WITCHER_SPAWNER.get());
            event.m_246326_(ModBlocks.MONSTER_NEST.get());
            // The four ore blocks close the world-block group, just before the sign blocks.
            event.m_246326_(ModBlocks.SILVEROREBLOCK.get());
            event.m_246326_(ModBlocks.DARKIRONOREBLOCK.get());
            event.m_246326_(ModBlocks.METEORITEOREBLOCK.get());
            event.m_246326_(ModBlocks.SULFUROREBLOCK.get());

            // Signs
            event.m_246326_(ModBlocks.IGNI_PLACE.get());
            // The five sign blocks come right after IGNI_PLACE and are named after the same five
            // signs that the glyph paths in the runes tab use.
            event.m_246326_(ModBlocks.AARD_PLACE.get());
            event.m_246326_(ModBlocks.QUEN_PLACE.get());
            event.m_246326_(ModBlocks.AXII_PLACE.get());
            event.m_246326_(ModBlocks.YRDEN_PLACE.get());

            // witcher mobs eggs
            event.m_246326_(ModItems.BANSHEE_EGG.get());
            // The spawn eggs are the last entries of the main tab. They all come from ModItems,
            // and each is added once.
            event.m_246326_(ModItems.BANDIT_EGG.get());
            event.m_246326_(ModItems.DROWNER_EGG.get());
            event.m_246326_(ModItems.WOLF_EGG.get());
            event.m_246326_(ModItems.ARACHA_EGG.get());
            event.m_246326_(ModItems.LESHEN_EGG.get());
            event.m_246326_(ModItems.KIKIMORE_WARRIOR_EGG.get());
            event.m_246326_(ModItems.KIKIMORE_WORKER_EGG.get());
            event.m_246326_(ModItems.HARPY_EGG.get());
        }
        // This block runs only when the event is building RUNES_TAB. It adds four tweezers, 12
        // runestones, 15 glyphs and then RUNE, in that order.
        if (event.getTab() == RUNES_TAB.get()) {

            // The tweezers are ordinary ModItems holders and are added before any of the looked-up
            // runestones or glyphs.
            event.m_246326_(ModItems.SILVER_TWEEZERS.get());
            event.m_246326_(ModItems.DARK_IRON_TWEEZERS.get());
            event.m_246326_(ModItems.METEORITE_TWEEZERS.get());
            event.m_246326_(ModItems.DIMERITIUM_TWEEZERS.get());

            // Runestones
            for (Item runestone : new Item[]{
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_chernobog_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "chernobog_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_chernobog_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_veles_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "veles_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_veles_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_morana_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "morana_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_morana_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_devana_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "devana_runestone")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_devana_runestone"))
            }) {
                // The array holds four rune kinds times three tiers, lesser, plain and greater,
                // giving 12 paths such as lesser_veles_runestone, veles_runestone and
                // greater_veles_runestone. Each looked-up item is wrapped in a one-item stack
                // before it is passed to m_246342_. chernobog_runestone is the second entry and is
                // also the item the tab icon looks up.
                event.m_246342_(new ItemStack(runestone));
            }

            // The glyphs follow the same three-tier pattern for five signs, giving 15 paths.
            // Within each sign the order is lesser, plain, greater, and the signs run aard, axii,
            // igni, quen, yrden.
            for (Item glyph : new Item[]{
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_aard")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_aard")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_aard")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_axii")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_axii")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_axii")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_igni")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_igni")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_igni")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_quen")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_quen")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_quen")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_yrden")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_yrden")),
                    ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_yrden"))
            }) {
                event.m_246342_(new ItemStack(glyph));
            }
            // RUNE is passed as the holder itself, not with .get(). The event accepts it as a
            // supplier and resolves it, so it needs to be registered just as much as the entries
            // above. It is the last entry in this tab.
            event.accept(ModItems.RUNE);
        }
        // Only ARMOR_TAB reaches this block. Each armor set adds helmet, chestplate, leggings and
        // boots for five tiers, with the untiered set first and then enhanced, superior,
        // mastercrafted and grandmaster, giving 20 entries per set.
        if (event.getTab() == ARMOR_TAB.get()) {

            // wolf school armor
            event.m_246326_(ModArmor.WOLF_HELMET.get());
            // The wolf set gives 20 entries. The chestplate added here is also this tab's icon.
            event.m_246326_(ModArmor.WOLF_CHESTPLATE.get());
            event.m_246326_(ModArmor.WOLF_LEGGINGS.get());
            event.m_246326_(ModArmor.WOLF_BOOTS.get());
            event.m_246326_(ModArmor.ENHANCED_WOLF_HELMET.get());
            event.m_246326_(ModArmor.ENHANCED_WOLF_CHESTPLATE.get());
            event.m_246326_(ModArmor.ENHANCED_WOLF_LEGGINGS.get());
            event.m_246326_(ModArmor.ENHANCED_WOLF_BOOTS.get());
            event.m_246326_(ModArmor.SUPERIOR_WOLF_HELMET.get());
            event.m_246326_(ModArmor.SUPERIOR_WOLF_CHESTPLATE.get());
            event.m_246326_(ModArmor.SUPERIOR_WOLF_LEGGINGS.get());
            event.m_246326_(ModArmor.SUPERIOR_WOLF_BOOTS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_WOLF_HELMET.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_WOLF_CHESTPLATE.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_WOLF_LEGGINGS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_WOLF_BOOTS.get());
            event.m_246326_(ModArmor.GRANDMASTER_WOLF_HELMET.get());
            event.m_246326_(ModArmor.GRANDMASTER_WOLF_CHESTPLATE.get());
            event.m_246326_(ModArmor.GRANDMASTER_WOLF_LEGGINGS.get());
            event.m_246326_(ModArmor.GRANDMASTER_WOLF_BOOTS.get());

            // cat school armor
            event.m_246326_(ModArmor.FELINE_HELMET.get());
            // The feline set mirrors the wolf set's tier and piece order, so the sets line up in
            // the tab.
            event.m_246326_(ModArmor.FELINE_CHESTPLATE.get());
            event.m_246326_(ModArmor.FELINE_LEGGINGS.get());
            event.m_246326_(ModArmor.FELINE_BOOTS.get());
            event.m_246326_(ModArmor.ENHANCED_FELINE_HELMET.get());
            event.m_246326_(ModArmor.ENHANCED_FELINE_CHESTPLATE.get());
            event.m_246326_(ModArmor.ENHANCED_FELINE_LEGGINGS.get());
            event.m_246326_(ModArmor.ENHANCED_FELINE_BOOTS.get());
            event.m_246326_(ModArmor.SUPERIOR_FELINE_HELMET.get());
            event.m_246326_(ModArmor.SUPERIOR_FELINE_CHESTPLATE.get());
            event.m_246326_(ModArmor.SUPERIOR_FELINE_LEGGINGS.get());
            event.m_246326_(ModArmor.SUPERIOR_FELINE_BOOTS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_FELINE_HELMET.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_FELINE_CHESTPLATE.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_FELINE_LEGGINGS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_FELINE_BOOTS.get());
            event.m_246326_(ModArmor.GRANDMASTER_FELINE_HELMET.get());
            event.m_246326_(ModArmor.GRANDMASTER_FELINE_CHESTPLATE.get());
            event.m_246326_(ModArmor.GRANDMASTER_FELINE_LEGGINGS.get());
            event.m_246326_(ModArmor.GRANDMASTER_FELINE_BOOTS.get());

            // bear school armor
            event.m_246326_(ModArmor.BEAR_HELMET.get());
            // The bear set repeats the same five-tier, four-piece pattern, adding another 20
            // entries.
            event.m_246326_(ModArmor.BEAR_CHESTPLATE.get());
            event.m_246326_(ModArmor.BEAR_LEGGINGS.get());
            event.m_246326_(ModArmor.BEAR_BOOTS.get());
            event.m_246326_(ModArmor.ENHANCED_BEAR_HELMET.get());
            event.m_246326_(ModArmor.ENHANCED_BEAR_CHESTPLATE.get());
            event.m_246326_(ModArmor.ENHANCED_BEAR_LEGGINGS.get());
            event.m_246326_(ModArmor.ENHANCED_BEAR_BOOTS.get());
            event.m_246326_(ModArmor.SUPERIOR_BEAR_HELMET.get());
            event.m_246326_(ModArmor.SUPERIOR_BEAR_CHESTPLATE.get());
            event.m_246326_(ModArmor.SUPERIOR_BEAR_LEGGINGS.get());
            event.m_246326_(ModArmor.SUPERIOR_BEAR_BOOTS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_BEAR_HELMET.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_BEAR_CHESTPLATE.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_BEAR_LEGGINGS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_BEAR_BOOTS.get());
            event.m_246326_(ModArmor.GRANDMASTER_BEAR_HELMET.get());
            event.m_246326_(ModArmor.GRANDMASTER_BEAR_CHESTPLATE.get());
            event.m_246326_(ModArmor.GRANDMASTER_BEAR_LEGGINGS.get());
            event.m_246326_(ModArmor.GRANDMASTER_BEAR_BOOTS.get());

            // Griffin school armor
            event.m_246326_(ModArmor.GRIFFIN_HELMET.get());
            // The griffin set follows the same pattern. It is the last set added through m_246326_
            // with .get() before the calls switch to accept.
            event.m_246326_(ModArmor.GRIFFIN_CHESTPLATE.get());
            event.m_246326_(ModArmor.GRIFFIN_LEGGINGS.get());
            event.m_246326_(ModArmor.GRIFFIN_BOOTS.get());
            event.m_246326_(ModArmor.ENHANCED_GRIFFIN_HELMET.get());
            event.m_246326_(ModArmor.ENHANCED_GRIFFIN_CHESTPLATE.get());
            event.m_246326_(ModArmor.ENHANCED_GRIFFIN_LEGGINGS.get());
            event.m_246326_(ModArmor.ENHANCED_GRIFFIN_BOOTS.get());
            event.m_246326_(ModArmor.SUPERIOR_GRIFFIN_HELMET.get());
            event.m_246326_(ModArmor.SUPERIOR_GRIFFIN_CHESTPLATE.get());
            event.m_246326_(ModArmor.SUPERIOR_GRIFFIN_LEGGINGS.get());
            event.m_246326_(ModArmor.SUPERIOR_GRIFFIN_BOOTS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_GRIFFIN_HELMET.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_GRIFFIN_CHESTPLATE.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_GRIFFIN_LEGGINGS.get());
            event.m_246326_(ModArmor.MASTERCRAFTED_GRIFFIN_BOOTS.get());
            event.m_246326_(ModArmor.GRANDMASTER_GRIFFIN_HELMET.get());
            event.m_246326_(ModArmor.GRANDMASTER_GRIFFIN_CHESTPLATE.get());
            event.m_246326_(ModArmor.GRANDMASTER_GRIFFIN_LEGGINGS.get());
            event.m_246326_(ModArmor.GRANDMASTER_GRIFFIN_BOOTS.get());

            // Zireael armor
            event.m_246326_(ModArmor.ZIREAEL_CHESTPLATE.get());

            // Dark Iron armor
            event.accept(ModArmor.DARK_IRON_HELMET);
            // From here on, the armor holders are passed to accept without .get(), and the event
            // resolves each supplier. The result in the tab is the same item that .get() would
            // give, and the piece and tier order stays the same as the sets above.
            event.accept(ModArmor.DARK_IRON_CHESTPLATE);
            event.accept(ModArmor.DARK_IRON_LEGGINGS);
            event.accept(ModArmor.DARK_IRON_BOOTS);
            event.accept(ModArmor.ENHANCED_DARK_IRON_HELMET);
            event.accept(ModArmor.ENHANCED_DARK_IRON_CHESTPLATE);
            event.accept(ModArmor.ENHANCED_DARK_IRON_LEGGINGS);
            event.accept(ModArmor.ENHANCED_DARK_IRON_BOOTS);
            event.accept(ModArmor.SUPERIOR_DARK_IRON_HELMET);
            event.accept(ModArmor.SUPERIOR_DARK_IRON_CHESTPLATE);
            event.accept(ModArmor.SUPERIOR_DARK_IRON_LEGGINGS);
            event.accept(ModArmor.SUPERIOR_DARK_IRON_BOOTS);
            event.accept(ModArmor.MASTERCRAFTED_DARK_IRON_HELMET);
            event.accept(ModArmor.MASTERCRAFTED_DARK_IRON_CHESTPLATE);
            event.accept(ModArmor.MASTERCRAFTED_DARK_IRON_LEGGINGS);
            event.accept(ModArmor.MASTERCRAFTED_DARK_IRON_BOOTS);
            event.accept(ModArmor.GRANDMASTER_DARK_IRON_HELMET);
            event.accept(ModArmor.GRANDMASTER_DARK_IRON_CHESTPLATE);
            event.accept(ModArmor.GRANDMASTER_DARK_IRON_LEGGINGS);
            event.accept(ModArmor.GRANDMASTER_DARK_IRON_BOOTS);

            // Meteorite Silver armor
            event.accept(ModArmor.METEORITE_SILVER_HELMET);
            // The meteorite silver set keeps the same 20-entry layout, resolved through accept.
            event.accept(ModArmor.METEORITE_SILVER_CHESTPLATE);
            event.accept(ModArmor.METEORITE_SILVER_LEGGINGS);
            event.accept(ModArmor.METEORITE_SILVER_BOOTS);
            event.accept(ModArmor.ENHANCED_METEORITE_SILVER_HELMET);
            event.accept(ModArmor.ENHANCED_METEORITE_SILVER_CHESTPLATE);
            event.accept(ModArmor.ENHANCED_METEORITE_SILVER_LEGGINGS);
            event.accept(ModArmor.ENHANCED_METEORITE_SILVER_BOOTS);
            event.accept(ModArmor.SUPERIOR_METEORITE_SILVER_HELMET);
            event.accept(ModArmor.SUPERIOR_METEORITE_SILVER_CHESTPLATE);
            event.accept(ModArmor.SUPERIOR_METEORITE_SILVER_LEGGINGS);
            event.accept(ModArmor.SUPERIOR_METEORITE_SILVER_BOOTS);
            event.accept(ModArmor.MASTERCRAFTED_METEORITE_SILVER_HELMET);
            event.accept(ModArmor.MASTERCRAFTED_METEORITE_SILVER_CHESTPLATE);
            event.accept(ModArmor.MASTERCRAFTED_METEORITE_SILVER_LEGGINGS);
            event.accept(ModArmor.MASTERCRAFTED_METEORITE_SILVER_BOOTS);
            event.accept(ModArmor.GRANDMASTER_METEORITE_SILVER_HELMET);
            event.accept(ModArmor.GRANDMASTER_METEORITE_SILVER_CHESTPLATE);
            event.accept(ModArmor.GRANDMASTER_METEORITE_SILVER_LEGGINGS);
            event.accept(ModArmor.GRANDMASTER_METEORITE_SILVER_BOOTS);

            // Dimeritium armor
            event.accept(ModArmor.DIMERITIUM_HELMET);
            // The dimeritium set keeps the same 20-entry layout as the other sets.
            event.accept(ModArmor.DIMERITIUM_CHESTPLATE);
            event.accept(ModArmor.DIMERITIUM_LEGGINGS);
            event.accept(ModArmor.DIMERITIUM_BOOTS);
            event.accept(ModArmor.ENHANCED_DIMERITIUM_HELMET);
            event.accept(ModArmor.ENHANCED_DIMERITIUM_CHESTPLATE);
            event.accept(ModArmor.ENHANCED_DIMERITIUM_LEGGINGS);
            event.accept(ModArmor.ENHANCED_DIMERITIUM_BOOTS);
            event.accept(ModArmor.SUPERIOR_DIMERITIUM_HELMET);
            event.accept(ModArmor.SUPERIOR_DIMERITIUM_CHESTPLATE);
            event.accept(ModArmor.SUPERIOR_DIMERITIUM_LEGGINGS);
            event.accept(ModArmor.SUPERIOR_DIMERITIUM_BOOTS);
            event.accept(ModArmor.MASTERCRAFTED_DIMERITIUM_HELMET);
            event.accept(ModArmor.MASTERCRAFTED_DIMERITIUM_CHESTPLATE);
            event.accept(ModArmor.MASTERCRAFTED_DIMERITIUM_LEGGINGS);
            event.accept(ModArmor.MASTERCRAFTED_DIMERITIUM_BOOTS);
            event.accept(ModArmor.GRANDMASTER_DIMERITIUM_HELMET);
            event.accept(ModArmor.GRANDMASTER_DIMERITIUM_CHESTPLATE);
            event.accept(ModArmor.GRANDMASTER_DIMERITIUM_LEGGINGS);
            event.accept(ModArmor.GRANDMASTER_DIMERITIUM_BOOTS);

            // Tunic armor
            event.accept(ModArmor.TUNIC_HELMET);
            // The tunic set keeps the same 20-entry layout, bringing the number of full armor sets
            // in this tab to eight.
            event.accept(ModArmor.TUNIC_CHESTPLATE);
            event.accept(ModArmor.TUNIC_LEGGINGS);
            event.accept(ModArmor.TUNIC_BOOTS);
            event.accept(ModArmor.ENHANCED_TUNIC_HELMET);
            event.accept(ModArmor.ENHANCED_TUNIC_CHESTPLATE);
            event.accept(ModArmor.ENHANCED_TUNIC_LEGGINGS);
            event.accept(ModArmor.ENHANCED_TUNIC_BOOTS);
            event.accept(ModArmor.SUPERIOR_TUNIC_HELMET);
            event.accept(ModArmor.SUPERIOR_TUNIC_CHESTPLATE);
            event.accept(ModArmor.SUPERIOR_TUNIC_LEGGINGS);
            event.accept(ModArmor.SUPERIOR_TUNIC_BOOTS);
            event.accept(ModArmor.MASTERCRAFTED_TUNIC_HELMET);
            event.accept(ModArmor.MASTERCRAFTED_TUNIC_CHESTPLATE);
            event.accept(ModArmor.MASTERCRAFTED_TUNIC_LEGGINGS);
            event.accept(ModArmor.MASTERCRAFTED_TUNIC_BOOTS);
            event.accept(ModArmor.GRANDMASTER_TUNIC_HELMET);
            event.accept(ModArmor.GRANDMASTER_TUNIC_CHESTPLATE);
            event.accept(ModArmor.GRANDMASTER_TUNIC_LEGGINGS);
            event.accept(ModArmor.GRANDMASTER_TUNIC_BOOTS);
            // DIMERITIUM_SHACKLE comes from ModItems, not ModArmor, but it is still added to the
            // armor tab, as its final entry.
            event.accept(ModItems.DIMERITIUM_SHACKLE);
        }
        // Only SWORDS_TAB reaches this block. The two rusty swords come first, then each school in
        // pairs of silver and steel across five tiers, giving ten entries per school.
        if (event.getTab() == SWORDS_TAB.get()) {

            // Rusty swords
            event.m_246326_(ModSwords.RUSTYSILVERSWORD.get());
            // The rusty steel sword follows the rusty silver one, the same silver-then-steel order
            // the school swords use.
            event.m_246326_(ModSwords.RUSTYSTEELSWORD.get());

            // wolf school swords
            event.m_246326_(ModSwords.WOLF_SILVER_SWORD.get());
            // Within each tier, the silver sword comes before the steel sword. The silver sword
            // added first here is also this tab's icon.
            event.m_246326_(ModSwords.WOLF_STEEL_SWORD.get());
            event.m_246326_(ModSwords.WOLF_SILVER_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.WOLF_STEEL_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.WOLF_SILVER_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.WOLF_STEEL_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.WOLF_SILVER_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.WOLF_STEEL_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.WOLF_SILVER_SWORD_GRANDMASTER.get());
            event.m_246326_(ModSwords.WOLF_STEEL_SWORD_GRANDMASTER.get());

            // cat school swords
            event.m_246326_(ModSwords.CAT_SILVER_SWORD.get());
            // The cat school repeats the wolf school's silver-then-steel order across the five
            // tiers.
            event.m_246326_(ModSwords.CAT_STEEL_SWORD.get());
            event.m_246326_(ModSwords.CAT_SILVER_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.CAT_STEEL_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.CAT_SILVER_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.CAT_STEEL_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.CAT_SILVER_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.CAT_STEEL_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.CAT_SILVER_SWORD_GRANDMASTER.get());
            event.m_246326_(ModSwords.CAT_STEEL_SWORD_GRANDMASTER.get());

            // bear school swords
            event.m_246326_(ModSwords.BEAR_SILVER_SWORD.get());
            // The bear school follows the same ten-entry layout.
            event.m_246326_(ModSwords.BEAR_STEEL_SWORD.get());
            event.m_246326_(ModSwords.BEAR_SILVER_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.BEAR_STEEL_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.BEAR_SILVER_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.BEAR_STEEL_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.BEAR_SILVER_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.BEAR_STEEL_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.BEAR_SILVER_SWORD_GRANDMASTER.get());
            event.m_246326_(ModSwords.BEAR_STEEL_SWORD_GRANDMASTER.get());

            // Griffin school swords
            event.m_246326_(ModSwords.GRIFFIN_SILVER_SWORD.get());
            // The griffin school completes the four schools, for 40 school swords in total.
            event.m_246326_(ModSwords.GRIFFIN_STEEL_SWORD.get());
            event.m_246326_(ModSwords.GRIFFIN_SILVER_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.GRIFFIN_STEEL_SWORD_ENHANCED.get());
            event.m_246326_(ModSwords.GRIFFIN_SILVER_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.GRIFFIN_STEEL_SWORD_SUPERIOR.get());
            event.m_246326_(ModSwords.GRIFFIN_SILVER_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.GRIFFIN_STEEL_SWORD_MASTERCRAFTED.get());
            event.m_246326_(ModSwords.GRIFFIN_SILVER_SWORD_GRANDMASTER.get());
            event.m_246326_(ModSwords.GRIFFIN_STEEL_SWORD_GRANDMASTER.get());

            // Random swords
            event.m_246326_(ModSwords.RANDOMSILVERSWORD.get());
            // The random swords sit after all the schools and before the other weapon types, with
            // silver before steel as above.
            event.m_246326_(ModSwords.RANDOMSTEELSWORD.get());

            // Hammers
            event.m_246326_(ModSwords.RUSTY_HAMMER.get());
            // Each weapon type runs rusty, plain, enhanced, superior, mastercrafted, grandmaster
            // and then random, giving seven entries per type.
            event.m_246326_(ModSwords.HAMMER.get());
            event.m_246326_(ModSwords.ENHANCED_HAMMER.get());
            event.m_246326_(ModSwords.SUPERIOR_HAMMER.get());
            event.m_246326_(ModSwords.MASTERCRAFTED_HAMMER.get());
            event.m_246326_(ModSwords.GRANDMASTER_HAMMER.get());
            event.m_246326_(ModSwords.RANDOM_HAMMER.get());

            // Battle Axes
            event.m_246326_(ModSwords.RUSTY_BATTLE_AXE.get());
            // The battle axes use the same seven-entry order as the hammers.
            event.m_246326_(ModSwords.BATTLE_AXE.get());
            event.m_246326_(ModSwords.ENHANCED_BATTLE_AXE.get());
            event.m_246326_(ModSwords.SUPERIOR_BATTLE_AXE.get());
            event.m_246326_(ModSwords.MASTERCRAFTED_BATTLE_AXE.get());
            event.m_246326_(ModSwords.GRANDMASTER_BATTLE_AXE.get());
            event.m_246326_(ModSwords.RANDOM_BATTLE_AXE.get());

            // Daggers
            event.m_246326_(ModSwords.RUSTY_DAGGER.get());
            // The daggers use the same seven-entry order as the hammers and battle axes. LONGBOW,
            // taken from ModItems, comes after them as the tab's final entry.
            event.m_246326_(ModSwords.DAGGER.get());
            event.m_246326_(ModSwords.ENHANCED_DAGGER.get());
            event.m_246326_(ModSwords.SUPERIOR_DAGGER.get());
            event.m_246326_(ModSwords.MASTERCRAFTED_DAGGER.get());
            event.m_246326_(ModSwords.GRANDMASTER_DAGGER.get());
            event.m_246326_(ModSwords.RANDOM_DAGGER.get());

            // Bows
            event.m_246326_(ModItems.LONGBOW.get());
        }
    }
}

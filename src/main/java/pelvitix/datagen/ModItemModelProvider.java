/*
 * Builds the item model files for the mod's armor, swords, daggers and crafting ingredients during
 * Forge data generation, under the "witcherworld" namespace. The ItemModelProvider base class
 * calls registerModels, which sends each registered item to one private helper. Each helper names
 * the model after the string from the item id's m_135815_() and picks a parent: the vanilla
 * item/generated flat icon, the vanilla item/handheld held-tool pose, or a mod template for silver
 * swords. Most helpers set a single layer0 texture. Several of them build that texture from only
 * some underscore-separated pieces of the name, or use a fixed name, so many tier variants share
 * one texture file.
 */
package pelvitix.datagen;

import pelvitix.init.ModArmor;
import pelvitix.init.ModItems;
import pelvitix.init.ModSwords;
import pelvitix.items.AlchemyIngredientItem;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The namespace passed here is the one the models are written under. The helpers below
        // hard-code the same "witcherworld" string for their textures, so changing one without the
        // other would point models at textures in a different namespace.
        super(output, "witcherworld", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Tiered armor goes through witcherArmorItem, which drops the first name piece. A name
        // such as enhanced_feline_helmet would map to item/feline_helmet, so all four tiers of one
        // set and slot share a texture.
        witcherArmorItem(ModArmor.ENHANCED_FELINE_HELMET);
        witcherArmorItem(ModArmor.ENHANCED_FELINE_CHESTPLATE);
        witcherArmorItem(ModArmor.ENHANCED_FELINE_LEGGINGS);
        witcherArmorItem(ModArmor.ENHANCED_FELINE_BOOTS);

        witcherArmorItem(ModArmor.SUPERIOR_FELINE_HELMET);
        witcherArmorItem(ModArmor.SUPERIOR_FELINE_CHESTPLATE);
        witcherArmorItem(ModArmor.SUPERIOR_FELINE_LEGGINGS);
        witcherArmorItem(ModArmor.SUPERIOR_FELINE_BOOTS);

        witcherArmorItem(ModArmor.MASTERCRAFTED_FELINE_HELMET);
        witcherArmorItem(ModArmor.MASTERCRAFTED_FELINE_CHESTPLATE);
        witcherArmorItem(ModArmor.MASTERCRAFTED_FELINE_LEGGINGS);
        witcherArmorItem(ModArmor.MASTERCRAFTED_FELINE_BOOTS);

        witcherArmorItem(ModArmor.GRANDMASTER_FELINE_HELMET);
        witcherArmorItem(ModArmor.GRANDMASTER_FELINE_CHESTPLATE);
        witcherArmorItem(ModArmor.GRANDMASTER_FELINE_LEGGINGS);
        witcherArmorItem(ModArmor.GRANDMASTER_FELINE_BOOTS);

        witcherArmorItem(ModArmor.ENHANCED_GRIFFIN_HELMET);
        witcherArmorItem(ModArmor.ENHANCED_GRIFFIN_CHESTPLATE);
        witcherArmorItem(ModArmor.ENHANCED_GRIFFIN_LEGGINGS);
        witcherArmorItem(ModArmor.ENHANCED_GRIFFIN_BOOTS);

        witcherArmorItem(ModArmor.SUPERIOR_GRIFFIN_HELMET);
        witcherArmorItem(ModArmor.SUPERIOR_GRIFFIN_CHESTPLATE);
        witcherArmorItem(ModArmor.SUPERIOR_GRIFFIN_LEGGINGS);
        witcherArmorItem(ModArmor.SUPERIOR_GRIFFIN_BOOTS);

        witcherArmorItem(ModArmor.MASTERCRAFTED_GRIFFIN_HELMET);
        witcherArmorItem(ModArmor.MASTERCRAFTED_GRIFFIN_CHESTPLATE);
        witcherArmorItem(ModArmor.MASTERCRAFTED_GRIFFIN_LEGGINGS);
        witcherArmorItem(ModArmor.MASTERCRAFTED_GRIFFIN_BOOTS);

        witcherArmorItem(ModArmor.GRANDMASTER_GRIFFIN_HELMET);
        witcherArmorItem(ModArmor.GRANDMASTER_GRIFFIN_CHESTPLATE);
        witcherArmorItem(ModArmor.GRANDMASTER_GRIFFIN_LEGGINGS);
        witcherArmorItem(ModArmor.GRANDMASTER_GRIFFIN_BOOTS);

        witcherArmorItem(ModArmor.ENHANCED_WOLF_HELMET);
        witcherArmorItem(ModArmor.ENHANCED_WOLF_CHESTPLATE);
        witcherArmorItem(ModArmor.ENHANCED_WOLF_LEGGINGS);
        witcherArmorItem(ModArmor.ENHANCED_WOLF_BOOTS);

        witcherArmorItem(ModArmor.SUPERIOR_WOLF_HELMET);
        witcherArmorItem(ModArmor.SUPERIOR_WOLF_CHESTPLATE);
        witcherArmorItem(ModArmor.SUPERIOR_WOLF_LEGGINGS);
        witcherArmorItem(ModArmor.SUPERIOR_WOLF_BOOTS);

        witcherArmorItem(ModArmor.MASTERCRAFTED_WOLF_HELMET);
        witcherArmorItem(ModArmor.MASTERCRAFTED_WOLF_CHESTPLATE);
        witcherArmorItem(ModArmor.MASTERCRAFTED_WOLF_LEGGINGS);
        witcherArmorItem(ModArmor.MASTERCRAFTED_WOLF_BOOTS);

        witcherArmorItem(ModArmor.GRANDMASTER_WOLF_HELMET);
        witcherArmorItem(ModArmor.GRANDMASTER_WOLF_CHESTPLATE);
        witcherArmorItem(ModArmor.GRANDMASTER_WOLF_LEGGINGS);
        witcherArmorItem(ModArmor.GRANDMASTER_WOLF_BOOTS);

        witcherArmorItem(ModArmor.ENHANCED_BEAR_HELMET);
        witcherArmorItem(ModArmor.ENHANCED_BEAR_CHESTPLATE);
        witcherArmorItem(ModArmor.ENHANCED_BEAR_LEGGINGS);
        witcherArmorItem(ModArmor.ENHANCED_BEAR_BOOTS);

        witcherArmorItem(ModArmor.SUPERIOR_BEAR_HELMET);
        witcherArmorItem(ModArmor.SUPERIOR_BEAR_CHESTPLATE);
        witcherArmorItem(ModArmor.SUPERIOR_BEAR_LEGGINGS);
        witcherArmorItem(ModArmor.SUPERIOR_BEAR_BOOTS);

        witcherArmorItem(ModArmor.MASTERCRAFTED_BEAR_HELMET);
        witcherArmorItem(ModArmor.MASTERCRAFTED_BEAR_CHESTPLATE);
        witcherArmorItem(ModArmor.MASTERCRAFTED_BEAR_LEGGINGS);
        witcherArmorItem(ModArmor.MASTERCRAFTED_BEAR_BOOTS);

        witcherArmorItem(ModArmor.GRANDMASTER_BEAR_HELMET);
        witcherArmorItem(ModArmor.GRANDMASTER_BEAR_CHESTPLATE);
        witcherArmorItem(ModArmor.GRANDMASTER_BEAR_LEGGINGS);
        witcherArmorItem(ModArmor.GRANDMASTER_BEAR_BOOTS);

        // This chestplate uses simpleItem, so its texture is named after its whole id string
        // rather than shared with a tier family.
        simpleItem(ModArmor.ZIREAEL_CHESTPLATE);

        // Ingredients each get a flat icon whose texture file carries exactly the item's own name,
        // so every one of these needs its own image under item/.
        simpleAlchemyItem(ModItems.RAW_DARK_IRON);
        simpleAlchemyItem(ModItems.NAILS);
        simpleAlchemyItem(ModItems.MONSTER_TOOTH);
        simpleAlchemyItem(ModItems.CURED_LEATHER);
        simpleAlchemyItem(ModItems.HARDENED_LEATHER);
        simpleAlchemyItem(ModItems.HARDENED_TIMBER);
        simpleAlchemyItem(ModItems.MONSTER_CLAW);
        simpleAlchemyItem(ModItems.LEATHER_STRAPS);
        simpleAlchemyItem(ModItems.INFUSED_SLYZARD_HIDE);
        simpleAlchemyItem(ModItems.ENRICHED_DIMERITIUM_INGOT);
        simpleAlchemyItem(ModItems.POWDERED_MONSTER_TISSUE);
        simpleAlchemyItem(ModItems.CHITINOUS_SHELL);
        simpleAlchemyItem(ModItems.CURED_DRACONID_LEATHER);
        simpleAlchemyItem(ModItems.INFUSED_DUST);
        simpleAlchemyItem(ModItems.INFUSED_SHARD);
        simpleAlchemyItem(ModItems.INFUSED_CRYSTAL);
        simpleAlchemyItem(ModItems.RAW_DIMERITIUM);
        simpleAlchemyItem(ModItems.RAW_ENRICHED_DIMERITIUM);
        simpleAlchemyItem(ModItems.ACID_EXTRACT);
        simpleAlchemyItem(ModItems.ARACHAS_VENOM);
        simpleAlchemyItem(ModItems.MONSTER_ESSENCE);
        simpleAlchemyItem(ModItems.MONSTER_BLOOD);
        simpleAlchemyItem(ModItems.DARK_STEEL_PLATE);
        simpleAlchemyItem(ModItems.DIMERITIUM_PLATE);
        simpleAlchemyItem(ModItems.ENRICHED_DIMERITIUM_PLATE);
        simpleAlchemyItem(ModItems.METEORITE_SILVER_PLATE);
        simpleAlchemyItem(ModItems.RAW_METEORITE);
        simpleAlchemyItem(ModItems.RAW_SILVER);
        simpleAlchemyItem(ModItems.VERBENA);

        // Every silver sword, whatever its school or tier, gets the same template parent and the
        // same oil-based overrides; only the model file name differs.
        silverSwordItem(ModSwords.BEAR_SILVER_SWORD);
        silverSwordItem(ModSwords.BEAR_SILVER_SWORD_ENHANCED);
        silverSwordItem(ModSwords.BEAR_SILVER_SWORD_SUPERIOR);
        silverSwordItem(ModSwords.BEAR_SILVER_SWORD_MASTERCRAFTED);
        silverSwordItem(ModSwords.BEAR_SILVER_SWORD_GRANDMASTER);

        silverSwordItem(ModSwords.GRIFFIN_SILVER_SWORD);
        silverSwordItem(ModSwords.GRIFFIN_SILVER_SWORD_ENHANCED);
        silverSwordItem(ModSwords.GRIFFIN_SILVER_SWORD_SUPERIOR);
        silverSwordItem(ModSwords.GRIFFIN_SILVER_SWORD_MASTERCRAFTED);
        silverSwordItem(ModSwords.GRIFFIN_SILVER_SWORD_GRANDMASTER);

        silverSwordItem(ModSwords.CAT_SILVER_SWORD);
        silverSwordItem(ModSwords.CAT_SILVER_SWORD_ENHANCED);
        silverSwordItem(ModSwords.CAT_SILVER_SWORD_SUPERIOR);
        silverSwordItem(ModSwords.CAT_SILVER_SWORD_MASTERCRAFTED);
        silverSwordItem(ModSwords.CAT_SILVER_SWORD_GRANDMASTER);

        silverSwordItem(ModSwords.WOLF_SILVER_SWORD_ENHANCED);
        silverSwordItem(ModSwords.WOLF_SILVER_SWORD_SUPERIOR);
        silverSwordItem(ModSwords.WOLF_SILVER_SWORD_MASTERCRAFTED);
        silverSwordItem(ModSwords.WOLF_SILVER_SWORD_GRANDMASTER);

        // Every steel sword is pointed at the single item/steel_sword texture, so school and tier
        // are not told apart visually.
        steelSwordItem(ModSwords.BEAR_STEEL_SWORD);
        steelSwordItem(ModSwords.BEAR_STEEL_SWORD_ENHANCED);
        steelSwordItem(ModSwords.BEAR_STEEL_SWORD_SUPERIOR);
        steelSwordItem(ModSwords.BEAR_STEEL_SWORD_MASTERCRAFTED);
        steelSwordItem(ModSwords.BEAR_STEEL_SWORD_GRANDMASTER);

        steelSwordItem(ModSwords.GRIFFIN_STEEL_SWORD);
        steelSwordItem(ModSwords.GRIFFIN_STEEL_SWORD_ENHANCED);
        steelSwordItem(ModSwords.GRIFFIN_STEEL_SWORD_SUPERIOR);
        steelSwordItem(ModSwords.GRIFFIN_STEEL_SWORD_MASTERCRAFTED);
        steelSwordItem(ModSwords.GRIFFIN_STEEL_SWORD_GRANDMASTER);

        steelSwordItem(ModSwords.CAT_STEEL_SWORD);
        steelSwordItem(ModSwords.CAT_STEEL_SWORD_ENHANCED);
        steelSwordItem(ModSwords.CAT_STEEL_SWORD_SUPERIOR);
        steelSwordItem(ModSwords.CAT_STEEL_SWORD_MASTERCRAFTED);
        steelSwordItem(ModSwords.CAT_STEEL_SWORD_GRANDMASTER);

        steelSwordItem(ModSwords.WOLF_STEEL_SWORD_ENHANCED);
        steelSwordItem(ModSwords.WOLF_STEEL_SWORD_SUPERIOR);
        steelSwordItem(ModSwords.WOLF_STEEL_SWORD_MASTERCRAFTED);
        steelSwordItem(ModSwords.WOLF_STEEL_SWORD_GRANDMASTER);

        // These two materials need the three-piece helper because their material word itself
        // contains an underscore. For grandmaster_dark_iron_boots, witcherArmorItem would give
        // item/dark_iron and lose the slot, while witcherArmorItem3Words gives
        // item/dark_iron_boots.
        witcherArmorItem3Words(ModArmor.ENHANCED_DARK_IRON_HELMET);
        witcherArmorItem3Words(ModArmor.ENHANCED_DARK_IRON_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.ENHANCED_DARK_IRON_LEGGINGS);
        witcherArmorItem3Words(ModArmor.ENHANCED_DARK_IRON_BOOTS);

        witcherArmorItem3Words(ModArmor.SUPERIOR_DARK_IRON_HELMET);
        witcherArmorItem3Words(ModArmor.SUPERIOR_DARK_IRON_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.SUPERIOR_DARK_IRON_LEGGINGS);
        witcherArmorItem3Words(ModArmor.SUPERIOR_DARK_IRON_BOOTS);

        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_DARK_IRON_HELMET);
        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_DARK_IRON_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_DARK_IRON_LEGGINGS);
        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_DARK_IRON_BOOTS);

        witcherArmorItem3Words(ModArmor.GRANDMASTER_DARK_IRON_HELMET);
        witcherArmorItem3Words(ModArmor.GRANDMASTER_DARK_IRON_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.GRANDMASTER_DARK_IRON_LEGGINGS);
        witcherArmorItem3Words(ModArmor.GRANDMASTER_DARK_IRON_BOOTS);

        witcherArmorItem3Words(ModArmor.ENHANCED_METEORITE_SILVER_HELMET);
        witcherArmorItem3Words(ModArmor.ENHANCED_METEORITE_SILVER_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.ENHANCED_METEORITE_SILVER_LEGGINGS);
        witcherArmorItem3Words(ModArmor.ENHANCED_METEORITE_SILVER_BOOTS);

        witcherArmorItem3Words(ModArmor.SUPERIOR_METEORITE_SILVER_HELMET);
        witcherArmorItem3Words(ModArmor.SUPERIOR_METEORITE_SILVER_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.SUPERIOR_METEORITE_SILVER_LEGGINGS);
        witcherArmorItem3Words(ModArmor.SUPERIOR_METEORITE_SILVER_BOOTS);

        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_METEORITE_SILVER_HELMET);
        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_METEORITE_SILVER_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_METEORITE_SILVER_LEGGINGS);
        witcherArmorItem3Words(ModArmor.MASTERCRAFTED_METEORITE_SILVER_BOOTS);

        witcherArmorItem3Words(ModArmor.GRANDMASTER_METEORITE_SILVER_HELMET);
        witcherArmorItem3Words(ModArmor.GRANDMASTER_METEORITE_SILVER_CHESTPLATE);
        witcherArmorItem3Words(ModArmor.GRANDMASTER_METEORITE_SILVER_LEGGINGS);
        witcherArmorItem3Words(ModArmor.GRANDMASTER_METEORITE_SILVER_BOOTS);

        // Dimeritium is a single word again, so the two-piece helper is enough here.
        witcherArmorItem(ModArmor.ENHANCED_DIMERITIUM_HELMET);
        witcherArmorItem(ModArmor.ENHANCED_DIMERITIUM_CHESTPLATE);
        witcherArmorItem(ModArmor.ENHANCED_DIMERITIUM_LEGGINGS);
        witcherArmorItem(ModArmor.ENHANCED_DIMERITIUM_BOOTS);

        witcherArmorItem(ModArmor.SUPERIOR_DIMERITIUM_HELMET);
        witcherArmorItem(ModArmor.SUPERIOR_DIMERITIUM_CHESTPLATE);
        witcherArmorItem(ModArmor.SUPERIOR_DIMERITIUM_LEGGINGS);
        witcherArmorItem(ModArmor.SUPERIOR_DIMERITIUM_BOOTS);

        witcherArmorItem(ModArmor.MASTERCRAFTED_DIMERITIUM_HELMET);
        witcherArmorItem(ModArmor.MASTERCRAFTED_DIMERITIUM_CHESTPLATE);
        witcherArmorItem(ModArmor.MASTERCRAFTED_DIMERITIUM_LEGGINGS);
        witcherArmorItem(ModArmor.MASTERCRAFTED_DIMERITIUM_BOOTS);

        witcherArmorItem(ModArmor.GRANDMASTER_DIMERITIUM_HELMET);
        witcherArmorItem(ModArmor.GRANDMASTER_DIMERITIUM_CHESTPLATE);
        witcherArmorItem(ModArmor.GRANDMASTER_DIMERITIUM_LEGGINGS);
        witcherArmorItem(ModArmor.GRANDMASTER_DIMERITIUM_BOOTS);

        // All dagger tiers share the fixed item/dagger texture regardless of their own names.
        simpleDagger(ModSwords.DAGGER);
        simpleDagger(ModSwords.ENHANCED_DAGGER);
        simpleDagger(ModSwords.SUPERIOR_DAGGER);
        simpleDagger(ModSwords.MASTERCRAFTED_DAGGER);
        simpleDagger(ModSwords.GRANDMASTER_DAGGER);

        // The base tunic has no tier prefix, so it keeps pieces 0 and 1. A two-piece name like
        // tunic_helmet sent to witcherArmorItem would read index 2 and throw
        // ArrayIndexOutOfBoundsException.
        witcherArmorNormalItem(ModArmor.TUNIC_HELMET);
        witcherArmorNormalItem(ModArmor.TUNIC_CHESTPLATE);
        witcherArmorNormalItem(ModArmor.TUNIC_LEGGINGS);
        witcherArmorNormalItem(ModArmor.TUNIC_BOOTS);

        // If the tiered tunic names follow the tier_tunic_slot pattern, dropping the tier yields
        // the same texture name the base tunic gets above. For example, enhanced_tunic_helmet
        // becomes tunic_helmet, so every tier reuses the base tunic image.
        witcherArmorItem(ModArmor.ENHANCED_TUNIC_HELMET);
        witcherArmorItem(ModArmor.ENHANCED_TUNIC_CHESTPLATE);
        witcherArmorItem(ModArmor.ENHANCED_TUNIC_LEGGINGS);
        witcherArmorItem(ModArmor.ENHANCED_TUNIC_BOOTS);

        witcherArmorItem(ModArmor.SUPERIOR_TUNIC_HELMET);
        witcherArmorItem(ModArmor.SUPERIOR_TUNIC_CHESTPLATE);
        witcherArmorItem(ModArmor.SUPERIOR_TUNIC_LEGGINGS);
        witcherArmorItem(ModArmor.SUPERIOR_TUNIC_BOOTS);

        witcherArmorItem(ModArmor.MASTERCRAFTED_TUNIC_HELMET);
        witcherArmorItem(ModArmor.MASTERCRAFTED_TUNIC_CHESTPLATE);
        witcherArmorItem(ModArmor.MASTERCRAFTED_TUNIC_LEGGINGS);
        witcherArmorItem(ModArmor.MASTERCRAFTED_TUNIC_BOOTS);

        witcherArmorItem(ModArmor.GRANDMASTER_TUNIC_HELMET);
        witcherArmorItem(ModArmor.GRANDMASTER_TUNIC_CHESTPLATE);
        witcherArmorItem(ModArmor.GRANDMASTER_TUNIC_LEGGINGS);
        witcherArmorItem(ModArmor.GRANDMASTER_TUNIC_BOOTS);

        // These weapons are held like tools but, unlike the tiered swords, each points to a
        // texture named after itself.
        simpleSwordItem(ModSwords.RUSTY_DAGGER);
        simpleSwordItem(ModSwords.RUSTY_HAMMER);
        simpleSwordItem(ModSwords.RUSTY_BATTLE_AXE);
    }

    /**
     * Builds a flat inventory icon. A ResourceLocation without a namespace resolves to minecraft,
     * so the parent is the vanilla item/generated model. The layer0 texture is witcherworld:item/
     * plus the item's own name string.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + item.getId().m_135815_()));
    }

    /**
     * Same texture rule as simpleItem, but the parent is the vanilla item/handheld model, so the
     * item is drawn in the hand like a tool. The parameter is typed for sword registry objects
     * only.
     */
    private ItemModelBuilder simpleSwordItem(RegistryObject<SwordItem> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + item.getId().m_135815_()));
    }

    /**
     * Ignores the item's name when choosing the texture. Every dagger uses
     * witcherworld:item/dagger, and the name only decides which model file is written.
     */
    private ItemModelBuilder simpleDagger(RegistryObject<SwordItem> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("witcherworld", "item/dagger"));
    }

    /**
     * Handheld model whose texture is always witcherworld:item/steel_sword. Unlike the dagger
     * helper, this one accepts plain Item registry objects.
     */
    private ItemModelBuilder steelSwordItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("witcherworld", "item/steel_sword"));
    }

    /**
     * Sets no texture of its own; the look comes from the witcherworld template parent, which must
     * already exist for withExistingParent to accept it. Each override applies when the
     * witcherworld:oil property is at least its threshold, and the game uses the last matching
     * entry in list order. A value of 3.0 matches thresholds 1 to 3 and picks
     * silver_sword_draconid, 2.5 picks cursed, anything from 11 up picks vampire, and a value
     * below 1 matches nothing and keeps the template. The listed models are wrapped in
     * UncheckedModelFile, so their existence is not checked here and they must be supplied
     * separately.
     */
    private ItemModelBuilder silverSwordItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("witcherworld", "item/template_silver_sword"))
                .override().predicate(new ResourceLocation("witcherworld:oil"), 1f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_beast")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 2f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_cursed")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 3f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_draconid")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 4f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_elementa")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 5f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_hybrid")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 6f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_insectoid")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 7f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_necrophage")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 8f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_ogroid")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 9f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_relict")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 10f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_specter")).end()
                .override().predicate(new ResourceLocation("witcherworld:oil"), 11f)
                .model(new ModelFile.UncheckedModelFile("witcherworld:item/silver_sword_vampire")).end();
    }

    /**
     * Builds the same flat item/generated icon as simpleItem, with the texture named after the
     * full name string. It only differs in accepting AlchemyIngredientItem registry objects.
     */
    private ItemModelBuilder simpleAlchemyItem(RegistryObject<AlchemyIngredientItem> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + item.getId().m_135815_()));
    }

    /**
     * Splits the name on underscores and keeps pieces 1 and 2, dropping piece 0 and anything after
     * piece 2. The name must have at least three pieces, or indexing throws
     * ArrayIndexOutOfBoundsException. For example, superior_wolf_chestplate yields texture
     * item/wolf_chestplate.
     */
    private ItemModelBuilder witcherArmorItem(RegistryObject<Item> item) {
        String[] itemName = item.getId().m_135815_().split("_");
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("witcherworld",
                        "item/" + itemName[1] + "_" + itemName[2]));
    }

    /**
     * Keeps pieces 0 and 1 of the underscore-split name, for names without a leading tier word. At
     * least two pieces are required; a single-word name would throw on index 1. Any further pieces
     * are dropped.
     */
    private ItemModelBuilder witcherArmorNormalItem(RegistryObject<Item> item) {
        String[] itemName = item.getId().m_135815_().split("_");
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("witcherworld",
                        "item/" + itemName[0] + "_" + itemName[1]));
    }

    /**
     * Keeps pieces 1, 2 and 3, dropping piece 0. The name must therefore have at least four
     * pieces. For example, mastercrafted_meteorite_silver_leggings yields
     * item/meteorite_silver_leggings.
     */
    private ItemModelBuilder witcherArmorItem3Words(RegistryObject<Item> item) {
        String[] itemName = item.getId().m_135815_().split("_");
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("witcherworld",
                        "item/" + itemName[1] + "_" + itemName[2] + "_" + itemName[3]));
    }

    /**
     * Handheld model with a texture named after the item itself, like simpleSwordItem. It accepts
     * plain Item registry objects rather than SwordItem ones.
     */
    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + item.getId().m_135815_()));
    }
}

/*
 * Feeds a fixed table of entity ids to the inherited addMobType, one call per id, each paired with
 * a short list of lowercase strings. The constructor passes the output target, the file helper and
 * the literal "witcherworld" up to MobTypesProvider. registerMobTypes overrides a superclass
 * method, and every entry is added there. Ids use the "namespace:path" form across many namespaces
 * besides "minecraft", all as plain string literals, so nothing here references other code from
 * those namespaces and the file compiles on its own. Every list begins with "monster", "creature"
 * or "human", and the rest mixes labels such as "necrophage" or "smart" with names from "yrden",
 * "igni", "aard", "axii" and "quen".
 */
package pelvitix.datagen.custom;

import java.util.Arrays;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Declares no fields, so all of its data lives in the string literals inside registerMobTypes.
 * Changing how a mob is tagged means editing the matching call there, and adding a mob means
 * adding a call.
 */
public class MobTypesGenerator extends MobTypesProvider {
    /**
     * Both arguments go unchanged to the superclass together with the literal "witcherworld".
     * Beyond that forwarding, this class does nothing at construction time.
     */
    public MobTypesGenerator(PackOutput gen, ExistingFileHelper helper) {
        super(gen, "witcherworld", helper);
    }

    /**
     * Returns nothing, and its only effect is the run of addMobType calls below, made in file
     * order. The comment headings group the calls, but one namespace can show up under more than
     * one heading, as "minecraft" and "biomemakeover" do. Search the whole method for an id before
     * adding or changing it.
     */
    @Override
    public void registerMobTypes(){
    //witcherworld
        addMobType("witcherworld:banshee", Arrays.asList("monster", "specter", "yrden"));
        // Each call builds its list with Arrays.asList, which returns a fixed-size list backed by
        // the argument array. Code that receives it can read elements or set them, but any add or
        // remove throws UnsupportedOperationException.
        addMobType("witcherworld:drowner", Arrays.asList("monster", "necrophage", "igni"));
        addMobType("witcherworld:aracha", Arrays.asList("monster", "insectoid"));
        addMobType("witcherworld:leshen", Arrays.asList("monster", "relict", "igni"));
        // First list here that starts with "human". Every "human" list in this method except those
        // for the player and the giant carries both "smart" and "axii".
        addMobType("witcherworld:bandit", Arrays.asList("human", "smart", "axii"));
        // Each call evaluates its own Arrays.asList, so two ids with equal contents, like these
        // two wolves and the "minecraft:wolf" entry further down, still get separate list
        // instances and share no list object.
        addMobType("witcherworld:wolf", Arrays.asList("creature", "beast"));
        addMobType("witcherworld:witcher_wolf", Arrays.asList("creature", "beast"));
        addMobType("witcherworld:kikimore_warrior", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("witcherworld:kikimore_worker", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("witcherworld:harpy", Arrays.asList("monster", "hybrid", "aard"));
    //minecraft
        addMobType("minecraft:wolf", Arrays.asList("creature", "beast"));
        addMobType("minecraft:warden", Arrays.asList("monster", "relict", "quen"));
        addMobType("minecraft:endermite", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("minecraft:silverfish", Arrays.asList("monster", "insectoid"));
        addMobType("minecraft:zombie", Arrays.asList("monster", "necrophage", "quen"));
        addMobType("minecraft:creeper", Arrays.asList("monster", "necrophage", "aard"));
        addMobType("minecraft:skeleton", Arrays.asList("monster", "cursed", "quen"));
        addMobType("minecraft:spider", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("minecraft:cave_spider", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("minecraft:enderman", Arrays.asList("monster", "hybrid", "axii"));
        addMobType("minecraft:slime", Arrays.asList("monster", "elementa", "igni"));
        addMobType("minecraft:husk", Arrays.asList("monster", "necrophage"));
        addMobType("minecraft:stray", Arrays.asList("monster", "cursed", "quen"));
        addMobType("minecraft:drowned", Arrays.asList("monster", "necrophage", "igni"));
        addMobType("minecraft:zombie_villager", Arrays.asList("monster", "necrophage"));
        addMobType("minecraft:phantom", Arrays.asList("monster", "specter", "aard"));
        addMobType("minecraft:zombie_horse", Arrays.asList("monster", "necrophage"));
        addMobType("minecraft:skeleton_horse", Arrays.asList("monster", "cursed"));
        addMobType("minecraft:guardian", Arrays.asList("monster", "elementa", "igni"));
        addMobType("minecraft:elder_guardian", Arrays.asList("monster", "elementa", "igni"));
        addMobType("minecraft:blaze", Arrays.asList("monster", "elementa", "quen"));
        addMobType("minecraft:magma_cube", Arrays.asList("monster", "elementa"));
        addMobType("minecraft:wither_skeleton", Arrays.asList("monster", "cursed", "quen"));
        addMobType("minecraft:wither", Arrays.asList("monster", "cursed", "quen"));
        addMobType("minecraft:piglin", Arrays.asList("monster", "hybrid", "aard"));
        addMobType("minecraft:piglin_brute", Arrays.asList("monster", "hybrid", "aard"));
        addMobType("minecraft:zoglin", Arrays.asList("monster", "beast", "necrophage"));
        addMobType("minecraft:hoglin", Arrays.asList("monster", "beast"));
        addMobType("minecraft:ghast", Arrays.asList("monster", "specter", "aard"));
        // One of a few four-string lists. After the "draconid" label it carries both "quen" and
        // "igni", so a list can hold more than one name from that trailing set.
        addMobType("minecraft:ender_dragon", Arrays.asList("monster", "draconid", "quen", "igni"));
        addMobType("minecraft:shulker", Arrays.asList("monster", "elementa", "axii"));
        addMobType("minecraft:vex", Arrays.asList("monster", "specter", "yrden"));
        addMobType("minecraft:zombified_piglin", Arrays.asList("monster", "necrophage"));
        addMobType("minecraft:ravager", Arrays.asList("monster", "beast", "quen"));
        // Both golems start with "monster" rather than "creature". Their lists differ only in the
        // last string, "quen" for the iron golem and "igni" for the snow golem.
        addMobType("minecraft:iron_golem", Arrays.asList("monster", "elementa", "quen"));
        addMobType("minecraft:snow_golem", Arrays.asList("monster", "elementa", "igni"));

    //whispering woods
        addMobType("whisperwoods:hidebehind", Arrays.asList("monster", "relict", "igni"));
        // Longest list in the method at five strings: "monster", then two labels, "relict" and
        // "specter", then two trailing names, "yrden" and "quen".
        addMobType("whisperwoods:hirschgeist", Arrays.asList("monster", "relict", "specter", "yrden", "quen"));
        addMobType("whisperwoods:wisp", Arrays.asList("monster", "specter", "yrden"));
        addMobType("whisperwoods:zotzpyre", Arrays.asList("monster", "vampire", "aard"));
    //meet your fight
        addMobType("meetyourfight:bellringer", Arrays.asList("monster", "specter", "yrden", "quen"));
        addMobType("meetyourfight:dame_fortuna", Arrays.asList("monster", "specter", "yrden", "quen"));
        addMobType("meetyourfight:swampjaw", Arrays.asList("monster", "specter", "yrden", "quen"));
    //biome makeover
        addMobType("biomemakeover:ghost", Arrays.asList("monster", "specter", "yrden"));
        addMobType("biomemakeover:decayed", Arrays.asList("monster", "necrophage"));
        addMobType("biomemakeover:moth", Arrays.asList("monster", "insectoid", "aard"));
        addMobType("biomemakeover:stone_golem", Arrays.asList("monster", "elementa", "quen"));
    //aleixs mobs
        addMobType("alexsmobs:grizzly_bear", Arrays.asList("creature", "beast"));
        addMobType("alexsmobs:bone_serpent", Arrays.asList("monster", "cursed"));
        addMobType("alexsmobs:bone_serpent_part", Arrays.asList("monster", "cursed"));
        addMobType("alexsmobs:crocodile", Arrays.asList("creature", "beast"));
        addMobType("alexsmobs:crimson_mosquito", Arrays.asList("monster", "insectoid"));
        addMobType("alexsmobs:centipede_head", Arrays.asList("monster", "insectoid", "quen"));
        addMobType("alexsmobs:centipede_body", Arrays.asList("monster", "insectoid", "quen"));
        addMobType("alexsmobs:centipede_tail", Arrays.asList("monster", "insectoid", "quen"));
        addMobType("alexsmobs:mimicube", Arrays.asList("monster", "elementa", "quen"));
        addMobType("alexsmobs:soul_vulture", Arrays.asList("monster", "cursed", "aard"));
        addMobType("alexsmobs:spectre", Arrays.asList("monster", "specter", "yrden"));
        addMobType("alexsmobs:mungus", Arrays.asList("monster", "relict"));
        addMobType("alexsmobs:guster", Arrays.asList("monster", "elementa"));
        addMobType("alexsmobs:warped_mosco", Arrays.asList("monster", "insectoid", "aard"));
        addMobType("alexsmobs:dropbear", Arrays.asList("monster", "beast", "quen"));
        addMobType("alexsmobs:enderiophage", Arrays.asList("monster", "elementa"));
        // A "creature" list can still carry trailing names, here two of them, "quen" and "aard".
        // The other "creature" ids in this group use only "creature", "beast".
        addMobType("alexsmobs:tiger", Arrays.asList("creature", "beast", "quen", "aard"));
        addMobType("alexsmobs:void_worm", Arrays.asList("monster", "elementa"));
        addMobType("alexsmobs:void_worm_part", Arrays.asList("monster", "elementa"));
        addMobType("alexsmobs:froststalker", Arrays.asList("monster", "beast"));
        addMobType("alexsmobs:tusklin", Arrays.asList("monster", "beast"));
        addMobType("alexsmobs:anaconda", Arrays.asList("creature", "beast"));
        addMobType("alexsmobs:anaconda_part", Arrays.asList("creature", "beast"));
        addMobType("alexsmobs:rocky_roller", Arrays.asList("monster", "relict", "quen"));
        addMobType("alexsmobs:skelewag", Arrays.asList("monster", "cursed", "igni"));
    //creeper overhaul
        addMobType("creeperoverhaul:badlands_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:bamboo_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:beach_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:cave_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:dark_oak_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:desert_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:dripstone_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:hills_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:jungle_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:mushroom_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:savannah_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:snowy_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:spruce_creeper",Arrays.asList("monster", "necrophage"));
        addMobType("creeperoverhaul:swamp_creeper",Arrays.asList("monster", "necrophage"));
    //weirdmobs
        addMobType("weirdmobs:basalt_snake", Arrays.asList("monster", "beast"));
        addMobType("weirdmobs:blazecreeper_entity", Arrays.asList("monster", "elementa"));
        addMobType("weirdmobs:blazewolf_entity", Arrays.asList("monster", "elementa"));
        addMobType("weirdmobs:bucketed_axolotl", Arrays.asList("monster", "beast"));
        // Carries two labels, "insectoid" and "necrophage", plus "igni". The broodmother and
        // spiderling on the next lines keep both labels but drop "igni".
        addMobType("weirdmobs:creeper_spider", Arrays.asList("monster", "insectoid", "necrophage", "igni"));
        addMobType("weirdmobs:creeper_spider_broodmother", Arrays.asList("monster", "insectoid", "necrophage"));
        addMobType("weirdmobs:creeper_spiderling", Arrays.asList("monster", "insectoid", "necrophage"));
        addMobType("weirdmobs:crimson_phantom", Arrays.asList("monster", "specter", "yrden"));
        addMobType("weirdmobs:ender_blaze", Arrays.asList("monster", "elementa"));
        addMobType("weirdmobs:endercreeper_entity", Arrays.asList("monster", "elementa", "quen"));
        addMobType("weirdmobs:enderghast", Arrays.asList("monster", "elementa", "aard"));
        addMobType("weirdmobs:feathered_winged_serpent", Arrays.asList("monster", "relict", "draconid", "aard"));
        addMobType("weirdmobs:fire_guardian", Arrays.asList("monster", "elementa", "quen"));
        addMobType("weirdmobs:giant_mosquito", Arrays.asList("monster", "insectoid", "aard"));
        addMobType("weirdmobs:membrane_winged_serpent", Arrays.asList("monster", "relict", "draconid"));
        addMobType("weirdmobs:nether_winged_serpent", Arrays.asList("monster", "elementa", "draconid"));
        addMobType("weirdmobs:silverfish_creeper", Arrays.asList("monster", "necrophage", "insectoid"));
        addMobType("weirdmobs:soul_blaze", Arrays.asList("monster", "specter"));
        addMobType("weirdmobs:spiderllama_entity", Arrays.asList("monster", "insectoid"));
        addMobType("weirdmobs:thorn_corrupted_wolfman_1", Arrays.asList("monster", "necrophage", "hybrid"));
        addMobType("weirdmobs:thorn_corrupted_wolfman_2", Arrays.asList("monster", "necrophage", "hybrid"));
        addMobType("weirdmobs:thorn_wolf", Arrays.asList("monster", "necrophage"));
        addMobType("weirdmobs:vexpiglin_entity", Arrays.asList("monster", "specter", "hybrid"));
        addMobType("weirdmobs:wardendragon_entity", Arrays.asList("monster", "relict"));
        addMobType("weirdmobs:warped_phantom", Arrays.asList("monster", "specter", "yrden"));
        addMobType("weirdmobs:wither_spider", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("weirdmobs:wolfman_entity", Arrays.asList("monster", "hybrid"));
        addMobType("weirdmobs:wolfwoman", Arrays.asList("monster", "hybrid"));
    //savage and ravage
        addMobType("savage_and_ravage:creepie", Arrays.asList("monster", "necrophage", "aard"));
        addMobType("savage_and_ravage:executioner", Arrays.asList("human", "smart", "axii"));
        addMobType("savage_and_ravage:griefer", Arrays.asList("human", "smart", "axii"));
        addMobType("savage_and_ravage:iceologer", Arrays.asList("human", "smart", "axii"));
        addMobType("savage_and_ravage:skeleton_villager", Arrays.asList("monster", "cursed"));
        addMobType("savage_and_ravage:trickster", Arrays.asList("human", "smart", "axii"));
    //friends and foes
        addMobType("friendsandfoes:iceologer", Arrays.asList("human", "smart", "axii"));
        addMobType("friendsandfoes:mauler", Arrays.asList("monster", "necrophage"));
    //monsterplus
        addMobType("monsterplus:glow_skeleton", Arrays.asList("monster", "cursed"));
        addMobType("monsterplus:lava_squid", Arrays.asList("monster", "elementa", "aard"));
        addMobType("monsterplus:mother_lava_squid", Arrays.asList("monster", "elementa", "aard"));
        addMobType("monsterplus:spectral_skeleton", Arrays.asList("monster", "specter", "yrden"));
        addMobType("monsterplus:opalescent_eye", Arrays.asList("monster", "specter", "yrden"));
        addMobType("monsterplus:abyssologer", Arrays.asList("human", "smart", "axii"));
        addMobType("monsterplus:swamp_zombie", Arrays.asList("monster", "cursed"));
        addMobType("monsterplus:crystal_zombie", Arrays.asList("monster", "elementa"));
        addMobType("monsterplus:overgrown_skeleton", Arrays.asList("monster", "cursed"));
    //orcz
        addMobType("orcz:goblin_2swords", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:goblinshield", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcsavage_2swords", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcshield", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:bigorcboss", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:goblin_2swords", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcsavage_2swordsiron", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcshieldiron", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcsavageweird", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcsavagemace", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:goblinsavagemace", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:squig", Arrays.asList("monster", "ogroid"));
        addMobType("orcz:orcsavagemaceiron", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:goblinweird", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:goblinsavagebomb", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:snot", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:bannerman", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcsavagegroupleader", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:goblincammo", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:orcirongroupleader", Arrays.asList("monster", "ogroid", "smart", "axii"));
        addMobType("orcz:spectre_squig", Arrays.asList("monster", "specter", "yrden"));
        addMobType("orcz:weirdboinecro", Arrays.asList("monster", "ogroid", "smart", "axii"));
    //realmrpg_demons
        addMobType("realmrpg_demons:ancient_demon_lord", Arrays.asList("monster", "ogroid"));
        addMobType("realmrpg_demons:chort", Arrays.asList("monster", "ogroid"));
        addMobType("realmrpg_demons:demon", Arrays.asList("monster", "ogroid"));
        addMobType("realmrpg_demons:demon_lord", Arrays.asList("monster", "ogroid"));
        addMobType("realmrpg_demons:demon_minion", Arrays.asList("monster", "ogroid"));
        addMobType("realmrpg_demons:imp", Arrays.asList("monster", "ogroid"));
        addMobType("realmrpg_demons:imp_guard", Arrays.asList("monster", "ogroid"));
    //realmrpg_wyrms
        addMobType("realmrpg_wyrms:ender_wyrm", Arrays.asList("monster", "draconid"));
        addMobType("realmrpg_wyrms:red_wyrm", Arrays.asList("monster", "draconid", "quen"));
    //alexs caves
        addMobType("alexscaves:ferrouslime", Arrays.asList("monster", "elementa", "igni"));
        addMobType("alexscaves:boundroid", Arrays.asList("monster", "elementa", "quen"));
        addMobType("alexscaves:boundroid_winch", Arrays.asList("monster", "elementa", "quen"));
        addMobType("alexscaves:magnetron", Arrays.asList("monster", "elementa"));
        addMobType("alexscaves:teletor", Arrays.asList("monster", "elementa"));
        // These six consecutive ids, plus radgill and vesper further down, use the plain
        // "creature", "beast" pair, the same as the wolves at the top of the method.
        addMobType("alexscaves:subterranodon", Arrays.asList("creature", "beast"));
        addMobType("alexscaves:vallumraptor", Arrays.asList("creature", "beast"));
        addMobType("alexscaves:grottoceratops", Arrays.asList("creature", "beast"));
        addMobType("alexscaves:trilocaris", Arrays.asList("creature", "beast"));
        addMobType("alexscaves:tremorsaurus", Arrays.asList("creature", "beast"));
        addMobType("alexscaves:relicheirus", Arrays.asList("creature", "beast"));
        addMobType("alexscaves:nucleeper", Arrays.asList("monster", "relict", "aard"));
        addMobType("alexscaves:radgill", Arrays.asList("creature", "beast"));
        addMobType("alexscaves:brainiac", Arrays.asList("monster", "necrophage"));
        addMobType("alexscaves:hullbreaker", Arrays.asList("monster", "relict"));
        addMobType("alexscaves:deep_one", Arrays.asList("monster", "hybrid"));
        addMobType("alexscaves:deep_one_knight", Arrays.asList("monster", "hybrid"));
        addMobType("alexscaves:deep_one_mage", Arrays.asList("monster", "hybrid"));
        addMobType("alexscaves:underzealot", Arrays.asList("monster", "relict"));
        addMobType("alexscaves:watcher", Arrays.asList("monster", "relict"));
        addMobType("alexscaves:vesper", Arrays.asList("creature", "beast"));
        // "demon" appears only in this list, and no other call in the method passes that string.
        addMobType("alexscaves:forsaken", Arrays.asList("monster", "relict", "demon"));
    //base minecraft
        addMobType("minecraft:villager", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("minecraft:wandering_trader", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("minecraft:witch", Arrays.asList("human", "relict", "smart", "axii"));
        addMobType("minecraft:vindicator", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("minecraft:evoker", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("minecraft:pillager", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("minecraft:illusioner", Arrays.asList("human", "smart", "axii", "igni"));
        // The player's list has "human", "smart", "igni" but no "axii", unlike every other "human"
        // list in this block.
        addMobType("minecraft:player", Arrays.asList("human", "smart", "igni"));
    //bioem makeover
        addMobType("biomemakeover:cowboy", Arrays.asList("human", "smart", "axii", "igni"));
    //hunterillager
        addMobType("hunterillager:hunterillager", Arrays.asList("human", "smart", "axii", "igni"));

    //illager invasion
        addMobType("illagerinvasion:provoker", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:basher", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:sorcerer", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:archivist", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:inquisitor", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:marauder", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:invoker", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:alchemist", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:firecaller", Arrays.asList("human", "smart", "axii"));
        addMobType("illagerinvasion:necromancer", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("illagerinvasion:surrendered", Arrays.asList("monster", "specter", "aard", "yrden"));
    //raideds
        addMobType("raided:electromancer", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("raided:incinerator", Arrays.asList("human", "smart", "axii"));
        addMobType("raided:inquisitor", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("raided:necromancer", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("raided:savager", Arrays.asList("creature", "beast"));
    //colossal giants mod
        addMobType("colossal_giants_mod:giant", Arrays.asList("human", "igni"));

    //enderman overhaul
        addMobType("endermanoverhaul:axolotl_pet_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:badlands_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:cave_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:crimson_forest_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:dark_oak_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:desert_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:end_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:end_islands_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:flower_fields_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:hammerhead_pet_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:ice_spikes_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:mushroom_fields_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:nether_wastes_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:ocean_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:pet_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:savanna_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:snowy_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:soulsand_valley_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:spirit",Arrays.asList("monster", "specter"));
        addMobType("endermanoverhaul:swamp_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:warped_forest_enderman",Arrays.asList("monster", "hybrid", "axii"));
        addMobType("endermanoverhaul:windswept_hills_enderman",Arrays.asList("monster", "hybrid", "axii"));
    //enemy expansion
        addMobType("enemyexpansion:sprinter",Arrays.asList("monster", "necrophage"));
        addMobType("enemyexpansion:slugger",Arrays.asList("monster", "necrophage"));
        addMobType("enemyexpansion:meature",Arrays.asList("monster", "necrophage"));
        addMobType("enemyexpansion:equestrian",Arrays.asList("monster", "necrophage"));
        addMobType("enemyexpansion:goblin",Arrays.asList("monster", "ogroid"));
        addMobType("enemyexpansion:tarantula",Arrays.asList("monster", "insectoid", "igni"));
        addMobType("enemyexpansion:scorpion",Arrays.asList("monster", "insectoid", "igni"));
        addMobType("enemyexpansion:huntsman",Arrays.asList("monster", "cursed", "quen"));
        addMobType("enemyexpansion:vampire",Arrays.asList("monster", "vampire"));
        addMobType("enemyexpansion:vampflyer",Arrays.asList("monster", "vampire"));
        addMobType("enemyexpansion:vampbiter",Arrays.asList("monster", "vampire"));
        addMobType("enemyexpansion:troll",Arrays.asList("monster", "ogroid"));
        addMobType("enemyexpansion:trollenraged",Arrays.asList("monster", "ogroid"));
        // The three silverqueen ids on these lines get identical lists, one per id.
        addMobType("enemyexpansion:silverqueenattacking",Arrays.asList("monster", "insectoid", "igni"));
        addMobType("enemyexpansion:silverqueenbodiless",Arrays.asList("monster", "insectoid", "igni"));
        addMobType("enemyexpansion:silverqueendefending",Arrays.asList("monster", "insectoid", "igni"));

    //rats

        addMobType("rats:pied_piper", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("rats:black_death", Arrays.asList("human", "smart", "axii", "igni"));
        addMobType("rats:plague_beast", Arrays.asList("monster", "necrophage"));



    //Ice and fire:dragons / dread mobs / monsters
        addMobType("iceandfire:fire_dragon", Arrays.asList("monster", "draconid", "aard"));
        addMobType("iceandfire:ice_dragon", Arrays.asList("monster", "draconid", "aard"));
        addMobType("iceandfire:lightning_dragon", Arrays.asList("monster", "draconid", "aard"));
        addMobType("iceandfire:hippogryph", Arrays.asList("monster", "hybrid", "aard"));
        addMobType("iceandfire:gorgon", Arrays.asList("monster", "cursed", "quen"));
        addMobType("iceandfire:pixie", Arrays.asList("monster", "elementa"));
        addMobType("iceandfire:cyclops", Arrays.asList("monster", "ogroid", "quen"));
        addMobType("iceandfire:siren", Arrays.asList("monster", "hybrid", "igni"));
        addMobType("iceandfire:deathworm", Arrays.asList("monster", "relict", "quen"));
        addMobType("iceandfire:cockatrice", Arrays.asList("monster", "hybrid", "igni"));
        // This list has only two strings, "creature" then "aard", with no second label in between.
        addMobType("iceandfire:stymphalian_bird", Arrays.asList("creature", "aard"));
        addMobType("iceandfire:troll", Arrays.asList("monster", "ogroid", "igni"));
        // Six myrmex ids in a row, each given "monster", "insectoid", "igni".
        addMobType("iceandfire:myrmex_queen", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("iceandfire:myrmex_royal", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("iceandfire:myrmex_sentinel", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("iceandfire:myrmex_soldier", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("iceandfire:myrmex_swarmer", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("iceandfire:myrmex_worker", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("iceandfire:amphithere", Arrays.asList("monster", "draconid", "aard"));
        addMobType("iceandfire:sea_serpent", Arrays.asList("monster", "elementa", "igni"));
        // The dread ids split among "cursed", "necrophage", "beast" and "insectoid" labels. All
        // but the beast end in "igni", and the beast ends in "aard".
        addMobType("iceandfire:dread_thrall", Arrays.asList("monster", "cursed", "igni"));
        addMobType("iceandfire:dread_ghoul", Arrays.asList("monster", "necrophage", "igni"));
        addMobType("iceandfire:dread_beast", Arrays.asList("monster", "beast", "necrophage", "aard"));
        addMobType("iceandfire:dread_scuttler", Arrays.asList("monster", "insectoid", "igni"));
        addMobType("iceandfire:dread_lich", Arrays.asList("monster", "cursed", "igni"));
        addMobType("iceandfire:dread_knight", Arrays.asList("monster", "cursed", "igni"));
        // A "creature" list that still carries "cursed" and "igni", so a "creature" entry is not
        // limited to "beast".
        addMobType("iceandfire:dread_horse", Arrays.asList("creature", "cursed", "igni"));
        addMobType("iceandfire:hydra", Arrays.asList("monster", "relict", "igni"));
        // Final call in the method. Nothing runs after it, so a new entry can go anywhere in the
        // method, and placing it under the matching heading keeps the groups readable.
        addMobType("iceandfire:ghost", Arrays.asList("monster", "specter", "yrden"));


    }
}

/*
 * Declares the mod's ability types and queues each one in a Forge DeferredRegister under the
 * "witcherworld" namespace, so each skill ends up with an id such as witcherworld:gourmet. Every
 * public constant pairs a lowercase path with a supplier that builds the skill object, and the
 * register hands back a RegistryObject handle that other code keeps and resolves later. No skill
 * objects are built while this class loads; Forge calls the suppliers during its registry event,
 * and only after that does get() on a handle return an AbilityType. The fields run by group:
 * witcher, human, dwarf, sorcerer.
 */
package pelvitix.init;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.registry.AbilityRegistry;

import pelvitix.skills.dwarves.bombs.DwarfAgileHands;
import pelvitix.skills.dwarves.bombs.DwarfHeavyArtillery;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeMastery;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeTechniques;
import pelvitix.skills.dwarves.combat.DwarfEncouragingScream;
import pelvitix.skills.dwarves.combat.DwarfHammerMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerTechniques;
import pelvitix.skills.dwarves.combat.DwarfProvocativeScream;
import pelvitix.skills.dwarves.defense.DwarfAdvancedArmor;
import pelvitix.skills.dwarves.defense.DwarfAgility;
import pelvitix.skills.dwarves.defense.DwarfResistance;
import pelvitix.skills.dwarves.general.DwarfGourmet;
import pelvitix.skills.dwarves.general.DwarfInCombatsFires;
import pelvitix.skills.dwarves.general.DwarfSteadyShot;
import pelvitix.skills.dwarves.general.DwarfSurvivalInstinct;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;
import pelvitix.skills.dwarves.mining.DwarfTorchmaster;
import pelvitix.skills.human.combat.HumanAxeMastery;
import pelvitix.skills.human.combat.HumanAxeTechniques;
import pelvitix.skills.human.combat.HumanSwordMastery;
import pelvitix.skills.human.combat.HumanSwordTechniques;
import pelvitix.skills.human.defense.HumanFelineReflexes;
import pelvitix.skills.human.defense.HumanIronSkin;
import pelvitix.skills.human.defense.HumanPerfectMitigation;
import pelvitix.skills.human.elder.dimensionalbomb.DimensionalBomb;
import pelvitix.skills.human.elder.dimensionalbomb.NoxiousFields;
import pelvitix.skills.human.elder.distortion.ElderDash;
import pelvitix.skills.human.elder.distortion.Penitence;
import pelvitix.skills.human.elder.distortion.PenitenceIntensity;
import pelvitix.skills.human.elder.general.ElderChaosControl;
import pelvitix.skills.human.elder.general.ElderChaosRegen;
import pelvitix.skills.human.elder.internalblast.CollectiveBlast;
import pelvitix.skills.human.elder.internalblast.InternalBlast;
import pelvitix.skills.human.general.HumanGourmet;
import pelvitix.skills.human.general.HumanSteadyShot;
import pelvitix.skills.human.general.HumanSurvivalInstinct;
import pelvitix.skills.sorcerer.air.SorcererAttractionOrb;
import pelvitix.skills.sorcerer.air.SorcererPush;
import pelvitix.skills.sorcerer.barrier.SorcererMagicBarrier;
import pelvitix.skills.sorcerer.chaos.SorcererChaosControl;
import pelvitix.skills.sorcerer.chaos.SorcererChaosRegen;
import pelvitix.skills.sorcerer.combat.SorcererDaggerMastery;
import pelvitix.skills.sorcerer.combat.SorcererDaggerTechniques;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;
import pelvitix.skills.sorcerer.fire.SorcererMagmaMeteorite;
import pelvitix.skills.sorcerer.general.SorcererGourmet;
import pelvitix.skills.sorcerer.general.SorcererSurvivalInstinct;
import pelvitix.skills.sorcerer.healing.SorcererHealer;
import pelvitix.skills.sorcerer.healing.SorcererSelfHealing;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;
import pelvitix.skills.witcher.alchemy.mutation.AcquiredTolerance;
import pelvitix.skills.witcher.alchemy.mutation.EndurePain;
import pelvitix.skills.witcher.alchemy.mutation.FastMetabolism;
import pelvitix.skills.witcher.alchemy.oils.Fixative;
import pelvitix.skills.witcher.alchemy.oils.PoisonedBlades;
import pelvitix.skills.witcher.alchemy.potions.HeightenedTolerance;
import pelvitix.skills.witcher.alchemy.potions.Refreshment;
import pelvitix.skills.witcher.combat.CripplingStrikes;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.combat.PreciseBlows;
import pelvitix.skills.witcher.general.BearSchoolTechniques;
import pelvitix.skills.witcher.general.CatSchoolTechniques;
import pelvitix.skills.witcher.general.Gourmet;
import pelvitix.skills.witcher.general.GriffinSchoolTechniques;
import pelvitix.skills.witcher.general.InCombatsFires;
import pelvitix.skills.witcher.general.MetabolicControl;
import pelvitix.skills.witcher.general.SteadyShot;
import pelvitix.skills.witcher.general.SurvivalInstinct;
import pelvitix.skills.witcher.signs.aard.AardIntensity;
import pelvitix.skills.witcher.signs.aard.FarReachingAard;
import pelvitix.skills.witcher.signs.aard.ShockWave;
import pelvitix.skills.witcher.signs.axii.AxiiIntensity;
import pelvitix.skills.witcher.signs.axii.Puppet;
import pelvitix.skills.witcher.signs.igni.IgniIntensity;
import pelvitix.skills.witcher.signs.igni.Pyromaniac;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;
import pelvitix.skills.witcher.signs.quen.QuenDischarge;
import pelvitix.skills.witcher.signs.quen.QuenIntensity;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;
import pelvitix.skills.witcher.signs.yrden.SuperchargedGlyphs;
import pelvitix.skills.witcher.signs.yrden.YrdenIntensity;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holder class with only static state: loading it runs every register call below in the order
 * written, which fills ABILITY_TYPES with its pending entries.
 */
public class ModAbilities {
    /**
     * Must stay the first static field, because Java runs static initialisers top to bottom; a
     * constant placed above it would call register on a null field and fail with a
     * NullPointerException while the class loads. The second argument is the namespace joined to
     * every path, so "gourmet" becomes witcherworld:gourmet. Entries only become live once this
     * register is attached to the mod event bus and the registry event for
     * AbilityRegistry.ABILITY_REGISTRY fires.
     */
    public static final DeferredRegister<AbilityType> ABILITY_TYPES = DeferredRegister
            .create(AbilityRegistry.ABILITY_REGISTRY, "witcherworld");

    /**
     * The supplier is stored, not run: Forge calls it once during registration, and the new
     * Gourmet it returns must be an AbilityType for this to compile. Calling get() on the handle
     * before that event throws instead of returning null.
     */
    public static final RegistryObject<AbilityType> GOURMER = ABILITY_TYPES.register("gourmet",
            () -> new Gourmet());
    
    /**
     * Witcher entries use bare paths such as survival_instinct, while the race variants further
     * down add a human_, dwarf_ or sorcerer_ prefix; that prefix keeps otherwise identical skill
     * names from colliding under the one namespace.
     */
    public static final RegistryObject<AbilityType> SURVIVAL_INSTINCT = ABILITY_TYPES.register("survival_instinct",
            () -> new SurvivalInstinct());
    
    public static final RegistryObject<AbilityType> STEADY_SHOT = ABILITY_TYPES.register("steady_shot",
            () -> new SteadyShot());
    
    /**
     * The three school entries are separate ids, so code that checks for one school has to look up
     * its own handle; nothing here links them to one another.
     */
    public static final RegistryObject<AbilityType> CAT_SCHOOL_TECHNIQUES = ABILITY_TYPES.register("cat_school_techniques",
            () -> new CatSchoolTechniques());
    
    public static final RegistryObject<AbilityType> BEAR_SCHOOL_TECHNIQUES = ABILITY_TYPES.register("bear_school_techniques",
            () -> new BearSchoolTechniques());
    
    public static final RegistryObject<AbilityType> GRIFFIN_SCHOOL_TECHNIQUES = ABILITY_TYPES.register("griffin_school_techniques",
            () -> new GriffinSchoolTechniques());
    
    /**
     * The path keeps the plural in combats exactly as written, and the dwarf version later repeats
     * it with a prefix; saved data or lookups that use this id have to match the string character
     * for character.
     */
    public static final RegistryObject<AbilityType> IN_COMBATS_FIRES = ABILITY_TYPES.register("in_combats_fires",
            () -> new InCombatsFires());
    
    public static final RegistryObject<AbilityType> METABOLIC_CONTROL = ABILITY_TYPES.register("metabolic_control",
            () -> new MetabolicControl());
    
    /**
     * Witcher combat group: muscle_memory, precise_blows and crippling_strikes each get their own
     * supplier, and the order of the register calls sets only the order of the entries in the
     * deferred list.
     */
    public static final RegistryObject<AbilityType> MUSCLE_MEMORY = ABILITY_TYPES.register("muscle_memory",
            () -> new MuscleMemory());
    
    public static final RegistryObject<AbilityType> PRECISE_BLOWS = ABILITY_TYPES.register("precise_blows",
            () -> new PreciseBlows());
    
    public static final RegistryObject<AbilityType> CRIPPLING_STRIKES = ABILITY_TYPES.register("crippling_strikes",
            () -> new CripplingStrikes());
    
    /**
     * The field name drops the underscores but the path keeps them; other code always reaches the
     * entry through the field, while the stored id is far_reaching_aard. Paths must keep to
     * lowercase letters, digits and the characters _ - . / or Forge rejects them when it builds
     * the id.
     */
    public static final RegistryObject<AbilityType> FARREACHINGAARD = ABILITY_TYPES.register("far_reaching_aard",
            () -> new FarReachingAard());
    
    /**
     * Each sign gets an intensity entry next to its other skills (aard, igni, yrden, quen, axii);
     * each intensity is a distinct id with its own class, not a shared setting.
     */
    public static final RegistryObject<AbilityType> AARD_INTENSITY = ABILITY_TYPES.register("aard_intensity",
            () -> new AardIntensity());
    
    public static final RegistryObject<AbilityType> SHOCKWAVE = ABILITY_TYPES.register("shock_wave",
            () -> new ShockWave());
    
    public static final RegistryObject<AbilityType> PYROMANIAC = ABILITY_TYPES.register("pyromaniac",
            () -> new Pyromaniac());
    
    public static final RegistryObject<AbilityType> IGNI_INTENSITY = ABILITY_TYPES.register("igni_intensity",
            () -> new IgniIntensity());
    
    /**
     * Yrden group: magic_trap, yrden_intensity and supercharged_glyphs are kept as three entries,
     * matching the three classes imported from the yrden package.
     */
    public static final RegistryObject<AbilityType> MAGIC_TRAP = ABILITY_TYPES.register("magic_trap",
            () -> new MagicTrap());
    
    public static final RegistryObject<AbilityType> YRDEN_INTENSITY = ABILITY_TYPES.register("yrden_intensity",
            () -> new YrdenIntensity());
    
    public static final RegistryObject<AbilityType> SUPERCHRGED_GLYPHS = ABILITY_TYPES.register("supercharged_glyphs",
            () -> new SuperchargedGlyphs());
    
    /**
     * Quen group: exploding_shield, quen_intensity and quen_discharge come from the quen package
     * and are registered one after another.
     */
    public static final RegistryObject<AbilityType> EXPLODING_SHIELD = ABILITY_TYPES.register("exploding_shield",
            () -> new ExplodingShield());
    
    public static final RegistryObject<AbilityType> QUEN_INTENSITY = ABILITY_TYPES.register("quen_intensity",
            () -> new QuenIntensity());
    
    public static final RegistryObject<AbilityType> QUEN_DISCHARGE = ABILITY_TYPES.register("quen_discharge",
            () -> new QuenDischarge());
    
    /**
     * Axii group: puppet and axii_intensity are the two entries from the axii package.
     */
    public static final RegistryObject<AbilityType> PUPPET = ABILITY_TYPES.register("puppet",
            () -> new Puppet());
    
    public static final RegistryObject<AbilityType> AXII_INTENSITY = ABILITY_TYPES.register("axii_intensity",
            () -> new AxiiIntensity());
    
    /**
     * The constant and the path are spelled differently; other code refers to the constant, while
     * the registry and anything saved by id see poisoned_blades.
     */
    public static final RegistryObject<AbilityType> POISONED_BLASES = ABILITY_TYPES.register("poisoned_blades",
            () -> new PoisonedBlades());
    
    public static final RegistryObject<AbilityType> FIXATIVE = ABILITY_TYPES.register("fixative",
            () -> new Fixative());
    
    /**
     * Alchemy group: potion skills (heightened_tolerance, refreshment) come first, then the
     * mutation skills, all still with unprefixed witcher paths.
     */
    public static final RegistryObject<AbilityType> HEIGHTENED_TOLERANCE = ABILITY_TYPES.register("heightened_tolerance",
            () -> new HeightenedTolerance());
    
    public static final RegistryObject<AbilityType> REFRESHMENT = ABILITY_TYPES.register("refreshment",
            () -> new Refreshment());
    
    public static final RegistryObject<AbilityType> ACQUIRED_TOLERANCE = ABILITY_TYPES.register("acquired_tolerance",
            () -> new AcquiredTolerance());
    
    public static final RegistryObject<AbilityType> FAST_METABOLISM = ABILITY_TYPES.register("fast_metabolism",
            () -> new FastMetabolism());
    
    public static final RegistryObject<AbilityType> ENDURE_PAIN = ABILITY_TYPES.register("endure_pain",
            () -> new EndurePain());
    
    /**
     * Human group starts here: the gourmet, steady-shot and survival-instinct skills are
     * registered again with a human_ prefix and their own classes, so witcherworld:gourmet and
     * witcherworld:human_gourmet are two separate entries.
     */
    public static final RegistryObject<AbilityType> HUMAN_GOURMET = ABILITY_TYPES.register("human_gourmet",
            () -> new HumanGourmet());
    
    public static final RegistryObject<AbilityType> HUMAN_STEADY_SHOT = ABILITY_TYPES.register("human_steady_shot",
            () -> new HumanSteadyShot());
    
    public static final RegistryObject<AbilityType> HUMAN_SURVIVAL_INSTINCT = ABILITY_TYPES.register("human_survival_instinct",
            () -> new HumanSurvivalInstinct());
    
    /**
     * Human defence skills follow, then the sword and axe mastery and technique pairs, each built
     * by its own supplier.
     */
    public static final RegistryObject<AbilityType> HUMAN_IRON_SKIN = ABILITY_TYPES.register("human_iron_skin",
            () -> new HumanIronSkin());
    
    public static final RegistryObject<AbilityType> HUMAN_FELINE_REFLEXES = ABILITY_TYPES.register("human_feline_reflexes",
            () -> new HumanFelineReflexes());
    
    public static final RegistryObject<AbilityType> HUMAN_PERFECT_MITIGATION = ABILITY_TYPES.register("human_perfect_mitigation",
            () -> new HumanPerfectMitigation());
    
    public static final RegistryObject<AbilityType> HUMAN_SWORD_MASTERY = ABILITY_TYPES.register("human_sword_mastery",
            () -> new HumanSwordMastery());
    
    public static final RegistryObject<AbilityType> HUMAN_AXE_MASTERY = ABILITY_TYPES.register("human_axe_mastery",
            () -> new HumanAxeMastery());
    
    public static final RegistryObject<AbilityType> HUMAN_SWORD_TECHNIQUES = ABILITY_TYPES.register("human_sword_techniques",
            () -> new HumanSwordTechniques());
    
    public static final RegistryObject<AbilityType> HUMAN_AXE_TECHNIQUES = ABILITY_TYPES.register("human_axe_techniques",
            () -> new HumanAxeTechniques());
    
    /**
     * Skills from the elder packages are mixed in: the two chaos entries take an elder_ prefix,
     * while the ones after them take human_.
     */
    public static final RegistryObject<AbilityType> ELDER_CHAOS_CONTROL = ABILITY_TYPES.register("elder_chaos_control",
            () -> new ElderChaosControl());
    
    public static final RegistryObject<AbilityType> ELDER_CHAOS_REGEN = ABILITY_TYPES.register("elder_chaos_regen",
            () -> new ElderChaosRegen());
    
    /**
     * The stored id comes only from this path string, so the human_distortion entry is backed by
     * an ElderDash object; renaming either the class or the constant leaves the id unchanged.
     */
    public static final RegistryObject<AbilityType> HUMAN_DISTORTION = ABILITY_TYPES.register("human_distortion",
            () -> new ElderDash());
    
    /**
     * Penitence and its intensity skill are two ids; the intensity entry has its own class rather
     * than a setting on Penitence.
     */
    public static final RegistryObject<AbilityType> HUMAN_PENITENCE = ABILITY_TYPES.register("human_penitence",
            () -> new Penitence());
    
    public static final RegistryObject<AbilityType> HUMAN_PENITENCE_INTENSITY = ABILITY_TYPES.register("human_penitence_intensity",
            () -> new PenitenceIntensity());
    
    /**
     * The dimensional-bomb and internal-blast groups each register a base skill followed by the
     * skill from the same package.
     */
    public static final RegistryObject<AbilityType> HUMAN_DIMENSIONAL_BOMB = ABILITY_TYPES.register("human_dimensional_bomb",
            () -> new DimensionalBomb());
    
    public static final RegistryObject<AbilityType> HUMAN_NOXIOUS_FIELDS = ABILITY_TYPES.register("human_noxious_fields",
            () -> new NoxiousFields());
    
    public static final RegistryObject<AbilityType> HUMAN_INTERNAL_BLAST = ABILITY_TYPES.register("human_internal_blast",
            () -> new InternalBlast());
    
    public static final RegistryObject<AbilityType> HUMAN_COLLECTIVE_BLAST = ABILITY_TYPES.register("human_collective_blast",
            () -> new CollectiveBlast());
    
    /**
     * Dwarf group starts here: the shared names again come with a dwarf_ prefix, so all three race
     * variants of gourmet stay distinct under the one namespace.
     */
    public static final RegistryObject<AbilityType> DWARF_GOURMET = ABILITY_TYPES.register("dwarf_gourmet",
            () -> new DwarfGourmet());
    
    public static final RegistryObject<AbilityType> DWARF_STEADY_SHOT = ABILITY_TYPES.register("dwarf_steady_shot",
            () -> new DwarfSteadyShot());
    
    public static final RegistryObject<AbilityType> DWARF_SURVIVAL_INSTINCT = ABILITY_TYPES.register("dwarf_survival_instinct",
            () -> new DwarfSurvivalInstinct());
    
    public static final RegistryObject<AbilityType> DWARF_IN_COMBATS_FIRES = ABILITY_TYPES.register("dwarf_in_combats_fires",
            () -> new DwarfInCombatsFires());
    
    /**
     * Dwarf defence entries: resistance, agility and advanced armour, built from the defense
     * package.
     */
    public static final RegistryObject<AbilityType> DWARF_RESISTANCE = ABILITY_TYPES.register("dwarf_resistance",
            () -> new DwarfResistance());
    
    public static final RegistryObject<AbilityType> DWARF_AGILITY = ABILITY_TYPES.register("dwarf_agility",
            () -> new DwarfAgility());
    
    public static final RegistryObject<AbilityType> DWARF_ADVANCED_ARMOR = ABILITY_TYPES.register("dwarf_advanced_armor",
            () -> new DwarfAdvancedArmor());
    
    /**
     * Masteries and techniques are listed as hammer and battle-axe pairs, with one id for each
     * class.
     */
    public static final RegistryObject<AbilityType> DWARF_HAMMER_MASTERY = ABILITY_TYPES.register("dwarf_hammer_mastery",
            () -> new DwarfHammerMastery());
    
    public static final RegistryObject<AbilityType> DWARF_BATTLE_AXE_MASTERY = ABILITY_TYPES.register("dwarf_battle_axe_mastery",
            () -> new DwarfBattleAxeMastery());
    
    public static final RegistryObject<AbilityType> DWARF_HAMMER_TECHNIQUES = ABILITY_TYPES.register("dwarf_hammer_techniques",
            () -> new DwarfHammerTechniques());
    
    public static final RegistryObject<AbilityType> DWARF_BATTLE_AXE_TECHNIQUES = ABILITY_TYPES.register("dwarf_battle_axe_techniques",
            () -> new DwarfBattleAxeTechniques());
    
    /**
     * The two scream skills share the combat package but are separate entries with separate
     * suppliers.
     */
    public static final RegistryObject<AbilityType> DWARF_PROVOCATIVE_SCREAM = ABILITY_TYPES.register("dwarf_provocative_scream",
            () -> new DwarfProvocativeScream());
    
    public static final RegistryObject<AbilityType> DWARF_ENCOURAGING_SCREAM = ABILITY_TYPES.register("dwarf_encouraging_scream",
            () -> new DwarfEncouragingScream());
    
    /**
     * Bomb and mining skills close the dwarf group; Forge rejects a repeated path in one register,
     * so any new dwarf entry needs a path not used above.
     */
    public static final RegistryObject<AbilityType> DWARF_HEAVY_ARTILLERY = ABILITY_TYPES.register("dwarf_heavy_artillery",
            () -> new DwarfHeavyArtillery());
    
    public static final RegistryObject<AbilityType> DWARF_AGILE_HANDS = ABILITY_TYPES.register("dwarf_agile_hands",
            () -> new DwarfAgileHands());
    
    public static final RegistryObject<AbilityType> DWARF_EXCELLENT_MINER = ABILITY_TYPES.register("dwarf_excellent_miner",
            () -> new DwarfExcellentMiner());
    
    public static final RegistryObject<AbilityType> DWARF_TORCHMASTER = ABILITY_TYPES.register("dwarf_torchmaster",
            () -> new DwarfTorchmaster());
    
    /**
     * Sorcerer group starts here and has no in_combats_fires or steady_shot entry; only gourmet
     * and survival_instinct come back with the sorcerer_ prefix.
     */
    public static final RegistryObject<AbilityType> SORCERER_GOURMET = ABILITY_TYPES.register("sorcerer_gourmet",
            () -> new SorcererGourmet());
    
    public static final RegistryObject<AbilityType> SORCERER_SURVIVAL_INSTINCT = ABILITY_TYPES.register("sorcerer_survival_instinct",
            () -> new SorcererSurvivalInstinct());
    
    public static final RegistryObject<AbilityType> SORCERER_DAGGER_MASTERY = ABILITY_TYPES.register("sorcerer_dagger_mastery",
            () -> new SorcererDaggerMastery());
    
    public static final RegistryObject<AbilityType> SORCERER_DAGGER_TECHNIQUES = ABILITY_TYPES.register("sorcerer_dagger_techniques",
            () -> new SorcererDaggerTechniques());
    
    /**
     * The sorcerer chaos pair is separate from elder_chaos_control and elder_chaos_regen: each has
     * a different path and is built from a different class.
     */
    public static final RegistryObject<AbilityType> SORCERER_CHAOS_CONTROL = ABILITY_TYPES.register("sorcerer_chaos_control",
            () -> new SorcererChaosControl());
    
    public static final RegistryObject<AbilityType> SORCERER_CHAOS_REGEN = ABILITY_TYPES.register("sorcerer_chaos_regen",
            () -> new SorcererChaosRegen());
    
    /**
     * The fire group registers three ids in a row: fire ball, fire rain and magma meteorite.
     */
    public static final RegistryObject<AbilityType> SORCERER_FIRE_BALL = ABILITY_TYPES.register("sorcerer_fire_ball",
            () -> new SorcererFireBall());
    
    public static final RegistryObject<AbilityType> SORCERER_FIRE_RAIN = ABILITY_TYPES.register("sorcerer_fire_rain",
            () -> new SorcererFireRain());
    
    public static final RegistryObject<AbilityType> SORCERER_MAGMA_METEORITE = ABILITY_TYPES.register("sorcerer_magma_meteorite",
            () -> new SorcererMagmaMeteorite());
    
    public static final RegistryObject<AbilityType> SORCERER_MAGIC_BARRIER = ABILITY_TYPES.register("sorcerer_magic_barrier",
            () -> new SorcererMagicBarrier());
    
    /**
     * Self-healing and healer are two ids from the healing package; each supplier builds its own
     * object.
     */
    public static final RegistryObject<AbilityType> SORCERER_SELF_HEALING = ABILITY_TYPES.register("sorcerer_self_healing",
            () -> new SorcererSelfHealing());
    
    public static final RegistryObject<AbilityType> SORCERER_HEALER = ABILITY_TYPES.register("sorcerer_healer",
            () -> new SorcererHealer());
    
    /**
     * The electric-cloud entry is the only class imported from the lighting package.
     */
    public static final RegistryObject<AbilityType> SORCERER_ELECTRIC_CLOUD = ABILITY_TYPES.register("sorcerer_electric_cloud",
            () -> new SorcererElectricCloud());
    
    public static final RegistryObject<AbilityType> SORCERER_PUSH = ABILITY_TYPES.register("sorcerer_push",
            () -> new SorcererPush());
    
    /**
     * Last entry: adding more skills means adding a field here with a new unique lowercase path
     * and a supplier. This works only while ABILITY_TYPES has not yet gone through its registry
     * event, since Forge refuses new entries after that.
     */
    public static final RegistryObject<AbilityType> SORCERER_ATTRACTION_ORB = ABILITY_TYPES.register("sorcerer_attraction_orb",
            () -> new SorcererAttractionOrb());
}

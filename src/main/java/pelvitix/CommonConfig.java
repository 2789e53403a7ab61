/*
 * Declares the mod's common settings as Forge config values and builds them into a single spec
 * when the class is first loaded. The static block passes the constructor to
 * ForgeConfigSpec.Builder.configure, so the constructor runs there and fills the static fields
 * section by section. readDimensionLevelArray and mobHasCustomBossBar read the two list settings
 * through get(), so they depend on the spec having been loaded first.
 */
package pelvitix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class CommonConfig {

	public static ForgeConfigSpec.BooleanValue LoadWitcherWorldQuests; 

        public static ForgeConfigSpec.BooleanValue LoadWitcherWorldStructures; 
    
        /**
         * Percent chances for medium and hard contracts, held to 1–100 by defineInRange in the
         * constructor, with defaults 9 and 6.
         */
        public static ForgeConfigSpec.IntValue QuestType2;
        public static ForgeConfigSpec.IntValue QuestType3;
        
        public static ForgeConfigSpec.BooleanValue EnableLevelSystem; 
        
        public static ForgeConfigSpec.IntValue MaxLevel;
        /**
         * Per-level scaling factors, each held to 0.01–1000, except SpawnerEntityXpDropppedFactor
         * below, whose range starts at 0 and whose default is 0.
         */
        public static ForgeConfigSpec.DoubleValue EntityHealthFactor;
        public static ForgeConfigSpec.DoubleValue EntityDamageFactor;
        public static ForgeConfigSpec.DoubleValue EntityDamageMultiplier;
        public static ForgeConfigSpec.DoubleValue MonsterXpDroppedFactor;
        public static ForgeConfigSpec.DoubleValue PassiveXpDroppedFactor;
        public static ForgeConfigSpec.DoubleValue SpawnerEntityXpDropppedFactor;
        public static ForgeConfigSpec.DoubleValue PlayerXpToLvlUp;
        public static ForgeConfigSpec.IntValue PlayerLvlStopIncreaseXp;

        /**
         * Damage increases in percent for the three oil grades, held to 1–1000, with defaults 20,
         * 45 and 70.
         */
        public static ForgeConfigSpec.IntValue BasicOilPercentDmg;
        public static ForgeConfigSpec.IntValue EnhancedOilPercentDmg;
        public static ForgeConfigSpec.IntValue SuperiorOilPercentDmg;
        
        public static ForgeConfigSpec.BooleanValue GiveWitcherKitOnFirstJoin;

        public static ForgeConfigSpec.BooleanValue MobsBurnDuringDay;
        
        private static ForgeConfigSpec.ConfigValue<ArrayList<String>> CustomBossBarMobs;
        /**
         * The default lists are static and are filled inside the constructor, which the static
         * block runs once before define receives them.
         */
        private static final ArrayList<String> DEFAULT_BOSS_BAR_MOBS = new ArrayList<>();
        
        private static ForgeConfigSpec.ConfigValue<ArrayList<String>> DimensionsStartLevel;
        private static final ArrayList<String> DEFAULT_DIM_VALUES = new ArrayList<>();
        /**
         * Accepts the value only if it is an ArrayList whose every entry has an integer after its
         * first '='. For example, "minecraft:the_nether=50" passes and "minecraft:the_nether=x"
         * fails through the NumberFormatException. An empty list passes, and anything that is not
         * an ArrayList is rejected.
         */
        private static final Predicate<Object> DIM_VALUES_VALIDATOR = array -> {
        	if(array instanceof ArrayList) {
        		for(String s : (ArrayList<String>)array) {
        			try {
        				Integer.parseInt(s.split("=")[1]);
        			} catch (NumberFormatException e) {
        				return false;
        			}
        		}
        		return true;
        	}
					return false;
        };
        
        /**
         * Single start levels held to 1–1000, with defaults 1, 50, 85 and 50, kept alongside the
         * per-dimension list defined further down.
         */
        public static ForgeConfigSpec.IntValue OverworldStartLvl;
        public static ForgeConfigSpec.IntValue NetherStartLvl;
        public static ForgeConfigSpec.IntValue EndStartLvl;
        public static ForgeConfigSpec.IntValue DeafaultDimensionStartLvl;

	public static final CommonConfig INSTANCE;
	public static final ForgeConfigSpec SPEC;
	static
	{
		// configure builds the instance from the builder and returns it paired with the finished
		// spec, so all the static fields are assigned at this point.
		final Pair<CommonConfig,ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
		SPEC = specPair.getRight();
		INSTANCE = specPair.getLeft();
	}
	
        /**
         * Every push is matched by a pop before the next one, so each key sits under exactly one
         * of the sections Mobs, Player, Quests, Structures, Level System or Oils.
         */
        public CommonConfig(ForgeConfigSpec.Builder builder) {
        builder.push("Mobs");
        MobsBurnDuringDay = builder
        .comment("Hostile mobs burn during the day.")
        .define("mobsBurnDuringDay", false);
        DEFAULT_BOSS_BAR_MOBS.add("witcherworld:aracha");
        DEFAULT_BOSS_BAR_MOBS.add("witcherworld:leshen");
        CustomBossBarMobs = builder
        .comment("Mobs with custom BossBar")
        .define("customBossBarMobs", DEFAULT_BOSS_BAR_MOBS);
        builder.pop();
        
        builder.push("Player");
        GiveWitcherKitOnFirstJoin = builder
        .comment("Give the basic witcher equipment when the player enters the world for the first time.")
        .define("giveWitcherKitOnFirstJoin", true);
        builder.pop();
        builder.push("Quests");
        LoadWitcherWorldQuests = builder
        .comment("Add the predefined quests to the quest pool.")
        .define("loadWitcherWorldQuests", true);
        QuestType2 = builder
        .comment("Probability that a medium-difficulty contract will appear, default 9%.")
        .defineInRange("mediumQuestDifficulty", 9, 1, 100); 
        QuestType3 = builder
        .comment("Probability that a hard-difficulty contract will appear, default 6%.")
        .defineInRange("hardQuestDifficulty", 6, 1, 100);
    	builder.pop();
    	builder.push("Structures");
        LoadWitcherWorldStructures = builder
        .comment("Spawn the structures for predefined quests.")
        .define("loadWitcherWorldStructures", true);
    	builder.pop();         
        builder.push("Level System");
        EnableLevelSystem = builder
        .comment("Enable the level System.")
        .define("levelSystemEnabled", true);
        OverworldStartLvl = builder
        .comment("Minimum mobs level in the Overworld.")
        .defineInRange("overworldStartLvl", 1, 1, 1000); 
        NetherStartLvl = builder
        .comment("Minimum mobs level in the Nether.")
        .defineInRange("netherStartLvl", 50, 1, 1000); 
        EndStartLvl = builder
        .comment("Minimum mobs level in the End.")
        .defineInRange("endStartLvl", 85, 1, 1000); 
        DeafaultDimensionStartLvl = builder
        .comment("Minimum mobs level in a dimension.")
        .defineInRange("deafaultDimensionStartLvl", 50, 1, 1000); 
        EntityHealthFactor = builder
        .comment("how much the life of the entities increases per level.")
        .defineInRange("entityHealthFactor", 0.6d, 0.01d, 1000d);
        EntityDamageFactor = builder
        .comment("how much the damage of the entities increases per level.")
        .defineInRange("entityDamageFactor", 0.8d, 0.01d, 1000d);
        EntityDamageMultiplier = builder
        .comment("how much the damage of the entities multiplies per level.")
        .defineInRange("entityDamageMultiplier", 5d, 0.01d, 1000d);
        // Each entry is "dimension id=level". The first three match the Overworld, Nether and End
        // defaults of the single fields above (1, 50, 85).
        DEFAULT_DIM_VALUES.add("minecraft:overworld=1");
        DEFAULT_DIM_VALUES.add("minecraft:the_nether=50");
        DEFAULT_DIM_VALUES.add("minecraft:the_end=85");
        DEFAULT_DIM_VALUES.add("witcherworld:velen=1");
        // DIM_VALUES_VALIDATOR is passed here, so a list containing an entry with no integer after
        // '=' does not pass validation.
        DimensionsStartLevel = builder
        .comment("Minimum mobs level in a dimension, default 50.")
        .define("dimensionStartLevel", DEFAULT_DIM_VALUES, DIM_VALUES_VALIDATOR);
        MonsterXpDroppedFactor = builder
        .comment("how much the dropped xp of the monsters increases per level.")
        .defineInRange("monsterXpDroppedFactor", 0.6d, 0.01d, 1000d);
        PassiveXpDroppedFactor = builder
        .comment("how much the dropped xp of the passive entities increases per level.")
        .defineInRange("passiveXpDroppedFactor", 0.3d, 0.01d, 1000d);
        SpawnerEntityXpDropppedFactor = builder
        .comment("how much the dropped xp of the entities spawned by a spawner increases per level.")
        .defineInRange("spawnerEntityXpDropppedFactor", 0d, 0d, 1000d);
        MaxLevel = builder
        .comment("Max level player and mobs can reach.")
        .defineInRange("maxLevel", 100, 1, 1000);
        PlayerLvlStopIncreaseXp = builder
        .comment("At what level does the xp required to level up stop increasing.")
        .defineInRange("playerLvlToStopIncreaseXp", 70, 1, 1000); 
        PlayerXpToLvlUp = builder
        .comment("how much the xp needed to lvl up increases per level.")
        .defineInRange("playerNextXpNeededToLvlUp", 1.3d, 0.01d, 1000d);
      	builder.pop();
    	builder.push("Oils");
        BasicOilPercentDmg = builder
        .comment("how much percentage of damage the basic oil increases.")
        .defineInRange("basicOilPercentDmg", 20, 1, 1000); 
        EnhancedOilPercentDmg = builder
        .comment("how much percentage of damage the enhanced oil increases.")
        .defineInRange("enhancedOilPercentDmg", 45, 1, 1000);
        SuperiorOilPercentDmg = builder
        .comment("how much percentage of damage the superior oil increases.")
        .defineInRange("superiorOilPercentDmg", 70, 1, 1000);
      	builder.pop();
	}
	
	/**
	 * Builds a new map on each call by splitting every entry at '='. The left part becomes the
	 * ResourceLocation key and the right part the level, so "witcherworld:velen=1" maps velen to
	 * 1. A later entry for the same dimension overwrites an earlier one. An entry whose parse
	 * throws NullPointerException is logged by its left part and left out of the map.
	 */
	public static HashMap<ResourceLocation, Integer> readDimensionLevelArray() {
		HashMap<ResourceLocation, Integer> map = new HashMap<>();
		for(String s : DimensionsStartLevel.get()) {
			String[] sArray = s.split("=");
			ResourceLocation res = new ResourceLocation(sArray[0]);
			try {
				map.put(res, Integer.parseInt(sArray[1]));
			} catch (NullPointerException e) {
				WitcherWorld.LOGGER.warn(sArray[0]+" not recognized");
			}
		}
		return map;
	}
	
  /**
   * Returns true on the first exact, case-sensitive match against the configured list, otherwise
   * false. With the defaults, "witcherworld:leshen" matches.
   */
  public static Boolean mobHasCustomBossBar(String mob) {
  	for(String s : CustomBossBarMobs.get()) {
  		if(s.equals(mob))
  			return true;
  	}
  	return false;
  }
}

/*
 * Loads a JSON file that maps item keys to armor stats into one shared static map, writing a
 * built-in default set to that file first if it does not exist yet. `init` makes sure a
 * "witcherworld" folder exists under the Forge config directory. It then creates the given file
 * from `getDefaults()` when the file is missing, and reads the file back through the shared Gson
 * instance. Reading always uses the `Map<String, ArmorStats>` type that writing uses. Code that
 * reads `registeredArmorStats` sees an empty map until `init` has run, because the map is only
 * filled by that read.
 */
package pelvitix.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public class ArmorStatsJsonReader {
	public static Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

	/**
	 * Keyed by item name strings like "dark_iron_helmet". `init` replaces this reference with the
	 * map Gson builds rather than filling the existing one, so a caller that kept the old map
	 * object keeps seeing the old contents.
	 */
	public static Map<String, ArmorStats> registeredArmorStats = new HashMap<String, ArmorStats>();

	/**
	 * Steps run in this order: create the folder, write defaults if the file is absent, then read
	 * the file. Because of that order, a first run and every later run both end by loading from
	 * disk.
	 */
	public static void init(File jsonConfig) {

		try {
			Path path = FMLPaths.CONFIGDIR.get().resolve("witcherworld");
			// `createDirectories` also creates any missing parent folders. The `notExists` check
			// skips the call when the folder is already there.
			if (java.nio.file.Files.notExists(path)) {
				java.nio.file.Files.createDirectories(path);
			}

			// `createNewFile` is only reached when the file is missing, because `&&`
			// short-circuits. It returns true only if this call actually created the file. An
			// existing file is never overwritten, even if it is empty or only partly filled, so
			// hand edits survive restarts.
			if (!jsonConfig.exists() && jsonConfig.createNewFile()) {
				// Creating default configuration
				Map<String, ArmorStats> defaultMap = getDefaults();
				// The anonymous `TypeToken` subclass keeps the generic type `Map<String,
				// ArmorStats>` at runtime. Gson needs it to know the value class; the read below
				// uses the same type.
				String json = gson.toJson(defaultMap, new TypeToken<Map<String, ArmorStats>>() {
				}.getType());
				// `FileWriter` writes in the platform default charset. `close` flushes the
				// buffered JSON to disk before the file is read again a few lines down.
				FileWriter writer = new FileWriter(jsonConfig);
				writer.write(json);
				writer.close();
			}

			// The read also runs right after the defaults were written, so the in-memory map
			// always comes from the file on disk. The try-with-resources closes the reader even if
			// parsing throws.
			try (FileReader reader = new FileReader(jsonConfig)) {
				// Malformed JSON makes Gson throw an unchecked parse exception, not an
				// `IOException`. That exception is not caught below and leaves `init` with the map
				// unchanged. `ArmorStats` has no no-argument constructor, so Gson creates each
				// value without running either constructor. A field left out of an entry therefore
				// stays 0, or null for `armorWeight`.
				registeredArmorStats = gson.fromJson(reader,
						new TypeToken<Map<String, ArmorStats>>() {
						}.getType());
			}

		} catch (IOException e) {
			// Reached when creating the folder, creating or writing the file, or reading it fails.
			// In every such case `registeredArmorStats` keeps its earlier value, which is the
			// empty map on a first call.
			System.out.println("Error creating default configuration.");
		}
	}

	/**
	 * Builds a new map each call with 161 entries: eight armor families of five tiers times four
	 * pieces, plus one single chestplate. Every entry passes 0 for toughness and knockback
	 * resistance and 1500 for max uses. Only the armor value and the weight string vary. The map
	 * is only used to seed a missing config file.
	 */
	private static Map<String, ArmorStats> getDefaults() {
		Map<String, ArmorStats> ret = new HashMap<String, ArmorStats>();

		// Dark Iron
		ret.put("dark_iron_helmet", new ArmorStats(30, 0, 0, 1500, "light"));
		// Each family grows through the tiers plain, enhanced, superior, mastercrafted and
		// grandmaster. For example, this chestplate goes 100, 120, 160, 185, 210. Chestplates
		// always carry the largest value of the four pieces in a tier.
		ret.put("dark_iron_chestplate", new ArmorStats(100, 0, 0, 1500, "light"));
		ret.put("dark_iron_leggings", new ArmorStats(33, 0, 0, 1500, "light"));
		ret.put("dark_iron_boots", new ArmorStats(33, 0, 0, 1500, "light"));
		ret.put("enhanced_dark_iron_helmet", new ArmorStats(45, 0, 0, 1500, "light"));
		ret.put("enhanced_dark_iron_chestplate", new ArmorStats(120, 0, 0, 1500, "light"));
		ret.put("enhanced_dark_iron_leggings", new ArmorStats(47, 0, 0, 1500, "light"));
		ret.put("enhanced_dark_iron_boots", new ArmorStats(47, 0, 0, 1500, "light"));
		ret.put("superior_dark_iron_helmet", new ArmorStats(57, 0, 0, 1500, "light"));
		ret.put("superior_dark_iron_chestplate", new ArmorStats(160, 0, 0, 1500, "light"));
		ret.put("superior_dark_iron_leggings", new ArmorStats(57, 0, 0, 1500, "light"));
		ret.put("superior_dark_iron_boots", new ArmorStats(57, 0, 0, 1500, "light"));
		ret.put("mastercrafted_dark_iron_helmet", new ArmorStats(63, 0, 0, 1500, "light"));
		ret.put("mastercrafted_dark_iron_chestplate", new ArmorStats(185, 0, 0, 1500, "light"));
		ret.put("mastercrafted_dark_iron_leggings", new ArmorStats(68, 0, 0, 1500, "light"));
		ret.put("mastercrafted_dark_iron_boots", new ArmorStats(68, 0, 0, 1500, "light"));
		ret.put("grandmaster_dark_iron_helmet", new ArmorStats(77, 0, 0, 1500, "light"));
		ret.put("grandmaster_dark_iron_chestplate", new ArmorStats(210, 0, 0, 1500, "light"));
		ret.put("grandmaster_dark_iron_leggings", new ArmorStats(81, 0, 0, 1500, "light"));
		ret.put("grandmaster_dark_iron_boots", new ArmorStats(81, 0, 0, 1500, "light"));

		// Meteorite Silver
		ret.put("meteorite_silver_helmet", new ArmorStats(35, 0, 0, 1500, "medium"));
		// Meteorite silver sits a little above dark iron at every tier, for example a chestplate
		// of 110 against 100, and is tagged "medium" instead of "light".
		ret.put("meteorite_silver_chestplate", new ArmorStats(110, 0, 0, 1500, "medium"));
		ret.put("meteorite_silver_leggings", new ArmorStats(38, 0, 0, 1500, "medium"));
		ret.put("meteorite_silver_boots", new ArmorStats(38, 0, 0, 1500, "medium"));
		ret.put("enhanced_meteorite_silver_helmet", new ArmorStats(49, 0, 0, 1500, "medium"));
		ret.put("enhanced_meteorite_silver_chestplate", new ArmorStats(132, 0, 0, 1500, "medium"));
		ret.put("enhanced_meteorite_silver_leggings", new ArmorStats(52, 0, 0, 1500, "medium"));
		ret.put("enhanced_meteorite_silver_boots", new ArmorStats(52, 0, 0, 1500, "medium"));
		ret.put("superior_meteorite_silver_helmet", new ArmorStats(61, 0, 0, 1500, "medium"));
		ret.put("superior_meteorite_silver_chestplate", new ArmorStats(180, 0, 0, 1500, "medium"));
		ret.put("superior_meteorite_silver_leggings", new ArmorStats(62, 0, 0, 1500, "medium"));
		ret.put("superior_meteorite_silver_boots", new ArmorStats(62, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_meteorite_silver_helmet", new ArmorStats(70, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_meteorite_silver_chestplate", new ArmorStats(205, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_meteorite_silver_leggings", new ArmorStats(73, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_meteorite_silver_boots", new ArmorStats(73, 0, 0, 1500, "medium"));
		ret.put("grandmaster_meteorite_silver_helmet", new ArmorStats(82, 0, 0, 1500, "medium"));
		ret.put("grandmaster_meteorite_silver_chestplate", new ArmorStats(230, 0, 0, 1500, "medium"));
		ret.put("grandmaster_meteorite_silver_leggings", new ArmorStats(91, 0, 0, 1500, "medium"));
		ret.put("grandmaster_meteorite_silver_boots", new ArmorStats(91, 0, 0, 1500, "medium"));

		// Dimeritium
		ret.put("dimeritium_helmet", new ArmorStats(45, 0, 0, 1500, "heavy"));
		// Dimeritium is the first "heavy" family. Its chestplate goes 123, 134, 188, 220, 236
		// across the five tiers.
		ret.put("dimeritium_chestplate", new ArmorStats(123, 0, 0, 1500, "heavy"));
		ret.put("dimeritium_leggings", new ArmorStats(49, 0, 0, 1500, "heavy"));
		ret.put("dimeritium_boots", new ArmorStats(49, 0, 0, 1500, "heavy"));
		ret.put("enhanced_dimeritium_helmet", new ArmorStats(52, 0, 0, 1500, "heavy"));
		ret.put("enhanced_dimeritium_chestplate", new ArmorStats(134, 0, 0, 1500, "heavy"));
		ret.put("enhanced_dimeritium_leggings", new ArmorStats(58, 0, 0, 1500, "heavy"));
		ret.put("enhanced_dimeritium_boots", new ArmorStats(58, 0, 0, 1500, "heavy"));
		ret.put("superior_dimeritium_helmet", new ArmorStats(64, 0, 0, 1500, "heavy"));
		ret.put("superior_dimeritium_chestplate", new ArmorStats(188, 0, 0, 1500, "heavy"));
		ret.put("superior_dimeritium_leggings", new ArmorStats(69, 0, 0, 1500, "heavy"));
		ret.put("superior_dimeritium_boots", new ArmorStats(69, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_dimeritium_helmet", new ArmorStats(75, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_dimeritium_chestplate", new ArmorStats(220, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_dimeritium_leggings", new ArmorStats(84, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_dimeritium_boots", new ArmorStats(84, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_dimeritium_helmet", new ArmorStats(88, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_dimeritium_chestplate", new ArmorStats(236, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_dimeritium_leggings", new ArmorStats(97, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_dimeritium_boots", new ArmorStats(97, 0, 0, 1500, "heavy"));


		// Tunic
		ret.put("tunic_hood", new ArmorStats(30, 0, 0, 1500, "light"));
		ret.put("tunic_chestplate", new ArmorStats(100, 0, 0, 1500, "light"));
		ret.put("tunic_leggings", new ArmorStats(33, 0, 0, 1500, "light"));
		ret.put("tunic_boots", new ArmorStats(33, 0, 0, 1500, "light"));
		ret.put("enhanced_tunic_hood", new ArmorStats(45, 0, 0, 1500, "light"));
		ret.put("enhanced_tunic_chestplate", new ArmorStats(120, 0, 0, 1500, "light"));
		ret.put("enhanced_tunic_leggings", new ArmorStats(47, 0, 0, 1500, "light"));
		ret.put("enhanced_tunic_boots", new ArmorStats(47, 0, 0, 1500, "light"));
		ret.put("superior_tunic_hood", new ArmorStats(57, 0, 0, 1500, "light"));
		ret.put("superior_tunic_chestplate", new ArmorStats(160, 0, 0, 1500, "light"));
		ret.put("superior_tunic_leggings", new ArmorStats(57, 0, 0, 1500, "light"));
		ret.put("superior_tunic_boots", new ArmorStats(57, 0, 0, 1500, "light"));
		ret.put("mastercrafted_tunic_hood", new ArmorStats(63, 0, 0, 1500, "light"));
		ret.put("mastercrafted_tunic_chestplate", new ArmorStats(185, 0, 0, 1500, "light"));
		ret.put("mastercrafted_tunic_leggings", new ArmorStats(68, 0, 0, 1500, "light"));
		ret.put("mastercrafted_tunic_boots", new ArmorStats(68, 0, 0, 1500, "light"));
		ret.put("grandmaster_tunic_hood", new ArmorStats(77, 0, 0, 1500, "light"));
		ret.put("grandmaster_tunic_chestplate", new ArmorStats(210, 0, 0, 1500, "light"));
		ret.put("grandmaster_tunic_leggings", new ArmorStats(81, 0, 0, 1500, "light"));
		ret.put("grandmaster_tunic_boots", new ArmorStats(81, 0, 0, 1500, "light"));

		// Feline
		ret.put("feline_helmet", new ArmorStats(39, 0, 0, 1500, "light"));
		// Feline ends at the same grandmaster values as griffin, wolf and bear: 87 helmet, 240
		// chestplate, 91 leggings and boots. The lower tiers differ between these families.
		ret.put("feline_chestplate", new ArmorStats(120, 0, 0, 1500, "light"));
		ret.put("feline_leggings", new ArmorStats(43, 0, 0, 1500, "light"));
		ret.put("feline_boots", new ArmorStats(43, 0, 0, 1500, "light"));
		ret.put("enhanced_feline_helmet", new ArmorStats(51, 0, 0, 1500, "light"));
		ret.put("enhanced_feline_chestplate", new ArmorStats(150, 0, 0, 1500, "light"));
		ret.put("enhanced_feline_leggings", new ArmorStats(55, 0, 0, 1500, "light"));
		ret.put("enhanced_feline_boots", new ArmorStats(55, 0, 0, 1500, "light"));
		ret.put("superior_feline_helmet", new ArmorStats(63, 0, 0, 1500, "light"));
		ret.put("superior_feline_chestplate", new ArmorStats(180, 0, 0, 1500, "light"));
		ret.put("superior_feline_leggings", new ArmorStats(67, 0, 0, 1500, "light"));
		ret.put("superior_feline_boots", new ArmorStats(67, 0, 0, 1500, "light"));
		ret.put("mastercrafted_feline_helmet", new ArmorStats(73, 0, 0, 1500, "light"));
		ret.put("mastercrafted_feline_chestplate", new ArmorStats(205, 0, 0, 1500, "light"));
		ret.put("mastercrafted_feline_leggings", new ArmorStats(77, 0, 0, 1500, "light"));
		ret.put("mastercrafted_feline_boots", new ArmorStats(77, 0, 0, 1500, "light"));
		ret.put("grandmaster_feline_helmet", new ArmorStats(87, 0, 0, 1500, "light"));
		ret.put("grandmaster_feline_chestplate", new ArmorStats(240, 0, 0, 1500, "light"));
		ret.put("grandmaster_feline_leggings", new ArmorStats(91, 0, 0, 1500, "light"));
		ret.put("grandmaster_feline_boots", new ArmorStats(91, 0, 0, 1500, "light"));

		// Griffin
		ret.put("griffin_helmet", new ArmorStats(27, 0, 0, 1500, "medium"));
		// Griffin starts lowest of the medium families, with a helmet of 27 and a chestplate of
		// 90, but reaches the shared grandmaster top of 240.
		ret.put("griffin_chestplate", new ArmorStats(90, 0, 0, 1500, "medium"));
		ret.put("griffin_leggings", new ArmorStats(31, 0, 0, 1500, "medium"));
		ret.put("griffin_boots", new ArmorStats(31, 0, 0, 1500, "medium"));
		ret.put("enhanced_griffin_helmet", new ArmorStats(41, 0, 0, 1500, "medium"));
		ret.put("enhanced_griffin_chestplate", new ArmorStats(125, 0, 0, 1500, "medium"));
		ret.put("enhanced_griffin_leggings", new ArmorStats(45, 0, 0, 1500, "medium"));
		ret.put("enhanced_griffin_boots", new ArmorStats(45, 0, 0, 1500, "medium"));
		ret.put("superior_griffin_helmet", new ArmorStats(57, 0, 0, 1500, "medium"));
		ret.put("superior_griffin_chestplate", new ArmorStats(165, 0, 0, 1500, "medium"));
		ret.put("superior_griffin_leggings", new ArmorStats(61, 0, 0, 1500, "medium"));
		ret.put("superior_griffin_boots", new ArmorStats(61, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_griffin_helmet", new ArmorStats(73, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_griffin_chestplate", new ArmorStats(205, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_griffin_leggings", new ArmorStats(77, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_griffin_boots", new ArmorStats(77, 0, 0, 1500, "medium"));
		ret.put("grandmaster_griffin_helmet", new ArmorStats(87, 0, 0, 1500, "medium"));
		ret.put("grandmaster_griffin_chestplate", new ArmorStats(240, 0, 0, 1500, "medium"));
		ret.put("grandmaster_griffin_leggings", new ArmorStats(91, 0, 0, 1500, "medium"));
		ret.put("grandmaster_griffin_boots", new ArmorStats(91, 0, 0, 1500, "medium"));

		// Wolf
		ret.put("wolf_helmet", new ArmorStats(33, 0, 0, 1500, "medium"));
		// Wolf matches feline from superior upward, for example a superior chestplate of 180 in
		// both. It starts lower, with 105 instead of 120 for the chestplate.
		ret.put("wolf_chestplate", new ArmorStats(105, 0, 0, 1500, "medium"));
		ret.put("wolf_leggings", new ArmorStats(37, 0, 0, 1500, "medium"));
		ret.put("wolf_boots", new ArmorStats(37, 0, 0, 1500, "medium"));
		ret.put("enhanced_wolf_helmet", new ArmorStats(47, 0, 0, 1500, "medium"));
		ret.put("enhanced_wolf_chestplate", new ArmorStats(140, 0, 0, 1500, "medium"));
		ret.put("enhanced_wolf_leggings", new ArmorStats(51, 0, 0, 1500, "medium"));
		ret.put("enhanced_wolf_boots", new ArmorStats(51, 0, 0, 1500, "medium"));
		ret.put("superior_wolf_helmet", new ArmorStats(63, 0, 0, 1500, "medium"));
		ret.put("superior_wolf_chestplate", new ArmorStats(180, 0, 0, 1500, "medium"));
		ret.put("superior_wolf_leggings", new ArmorStats(67, 0, 0, 1500, "medium"));
		ret.put("superior_wolf_boots", new ArmorStats(67, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_wolf_helmet", new ArmorStats(73, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_wolf_chestplate", new ArmorStats(205, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_wolf_leggings", new ArmorStats(77, 0, 0, 1500, "medium"));
		ret.put("mastercrafted_wolf_boots", new ArmorStats(77, 0, 0, 1500, "medium"));
		ret.put("grandmaster_wolf_helmet", new ArmorStats(87, 0, 0, 1500, "medium"));
		ret.put("grandmaster_wolf_chestplate", new ArmorStats(240, 0, 0, 1500, "medium"));
		ret.put("grandmaster_wolf_leggings", new ArmorStats(91, 0, 0, 1500, "medium"));
		ret.put("grandmaster_wolf_boots", new ArmorStats(91, 0, 0, 1500, "medium"));


		// Bear
		ret.put("bear_helmet", new ArmorStats(45, 0, 0, 1500, "heavy"));
		// Bear has the strongest base tier of all families, a 135 chestplate. Its mastercrafted
		// and grandmaster values are the same as feline, griffin and wolf.
		ret.put("bear_chestplate", new ArmorStats(135, 0, 0, 1500, "heavy"));
		ret.put("bear_leggings", new ArmorStats(49, 0, 0, 1500, "heavy"));
		ret.put("bear_boots", new ArmorStats(49, 0, 0, 1500, "heavy"));
		ret.put("enhanced_bear_helmet", new ArmorStats(55, 0, 0, 1500, "heavy"));
		ret.put("enhanced_bear_chestplate", new ArmorStats(160, 0, 0, 1500, "heavy"));
		ret.put("enhanced_bear_leggings", new ArmorStats(59, 0, 0, 1500, "heavy"));
		ret.put("enhanced_bear_boots", new ArmorStats(59, 0, 0, 1500, "heavy"));
		ret.put("superior_bear_helmet", new ArmorStats(65, 0, 0, 1500, "heavy"));
		ret.put("superior_bear_chestplate", new ArmorStats(185, 0, 0, 1500, "heavy"));
		ret.put("superior_bear_leggings", new ArmorStats(69, 0, 0, 1500, "heavy"));
		ret.put("superior_bear_boots", new ArmorStats(69, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_bear_helmet", new ArmorStats(73, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_bear_chestplate", new ArmorStats(205, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_bear_leggings", new ArmorStats(77, 0, 0, 1500, "heavy"));
		ret.put("mastercrafted_bear_boots", new ArmorStats(77, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_bear_helmet", new ArmorStats(87, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_bear_chestplate", new ArmorStats(240, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_bear_leggings", new ArmorStats(91, 0, 0, 1500, "heavy"));
		ret.put("grandmaster_bear_boots", new ArmorStats(91, 0, 0, 1500, "heavy"));
		// The only entry without tiers or a matching helmet, leggings or boots. At 265 it is the
		// highest armor value in the defaults.
		ret.put("zireael_chestplate", new ArmorStats(265, 0, 0, 1500, "heavy"));

		// The caller serializes this map right away, so its entries only matter as the initial
		// file contents.
		return ret;
	}

	/**
	 * The field names are the exact JSON keys Gson writes and reads. Renaming a field changes the
	 * file format, and that field's value in existing config files would then stay at its default
	 * when loaded.
	 */
	public static class ArmorStats {
		public final int Armor;
		public final int ArmorToughness;
		public final int KnockbackResistance;
		public final int MaxUses;
		/**
		 * The only field not declared `final`. The defaults use "light", "medium" or "heavy", but
		 * nothing here checks the value, so any string from the file is accepted.
		 */
		public String armorWeight;

		/**
		 * Arguments follow field order: armor, toughness, knockback resistance, max uses, weight.
		 * For example, `(30, 0, 0, 1500, "light")` gives `Armor` 30, `ArmorToughness` 0,
		 * `KnockbackResistance` 0 and `MaxUses` 1500.
		 */
		public ArmorStats(int Armor, int ArmorToughness, int KnockbackResistance, int MaxUses, String armorWeight) {
			this.Armor = Armor;
			this.ArmorToughness = ArmorToughness;
			this.KnockbackResistance = KnockbackResistance;
			this.MaxUses = MaxUses;
			this.armorWeight = armorWeight;
		}

		/**
		 * Sets all four numbers to 0 and keeps only the weight string. `getDefaults` and `init` do
		 * not call it.
		 */
		public ArmorStats(String armorWeight) {
			this.Armor = 0;
			this.ArmorToughness = 0;
			this.KnockbackResistance = 0;
			this.MaxUses = 0;
			this.armorWeight = armorWeight;
		}
	}
}

/*
 * Loads per-weapon stats (damage, attack speed, maximum uses) keyed by item id from a JSON file,
 * writing a default table first when the file is missing. init creates the witcherworld folder
 * under the Forge config directory, writes getDefaults through Gson if it created the file, then
 * parses the file into the shared static registeredWeaponStats map. WeaponStats is the value type,
 * and its field names become the JSON keys of each entry.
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

public class WeaponsStatsJsonReader {
    public static Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
    /**
     * Replaced wholesale by each successful init; an IOException leaves the earlier map in place,
     * and an existing but empty file makes Gson return null.
     */
    public static Map<String, WeaponStats> registeredWeaponStats = new HashMap<>();

    public static void init(File jsonConfig) {
        try {

            Path path = FMLPaths.CONFIGDIR.get().resolve("witcherworld");
            if (Files.notExists(path)) {
                Files.createDirectories(path);
            }

            // Only a file that did not exist and was created by this call receives defaults, so
            // edits to an existing file survive restarts and entries later added to getDefaults
            // are not merged into it.
            if (!jsonConfig.exists() && jsonConfig.createNewFile()) {

                Map<String, WeaponStats> defaultMap = getDefaults();
                String json = gson.toJson(defaultMap, new TypeToken<Map<String, WeaponStats>>() {
                }.getType());

                FileWriter writer = new FileWriter(jsonConfig);
                writer.write(json);
                writer.close();
            }


            try (FileReader reader = new FileReader(jsonConfig)) {
                // Gson builds each WeaponStats from the JSON object's Dmg, AtcSpd and MaxUses keys
                // without calling its constructor, so a key left out of an entry leaves that field
                // at 0.
                registeredWeaponStats = gson.fromJson(reader, new TypeToken<Map<String, WeaponStats>>() {
                }.getType());
            }


        } catch (IOException e) {
            System.out.println("Error creating default configuration.");
        }
    }

    private static Map<String, WeaponStats> getDefaults() {
        Map<String, WeaponStats> ret = new HashMap<>();

        // School swords share one tier ladder: damage 56, 85, 128, 180, 200 and maximum uses
        // rising by 100 from 1000 to 1400, with attack speed fixed at -2.4. The same ladder
        // repeats for bear, wolf, griffin and cat in both silver and steel.
        ret.put("bear_silver_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("bear_silver_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("bear_silver_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("bear_silver_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("bear_silver_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        ret.put("wolf_silver_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("wolf_silver_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("wolf_silver_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("wolf_silver_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("wolf_silver_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        ret.put("griffin_silver_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("griffin_silver_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("griffin_silver_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("griffin_silver_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("griffin_silver_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        ret.put("cat_silver_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("cat_silver_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("cat_silver_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("cat_silver_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("cat_silver_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        ret.put("bear_steel_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("bear_steel_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("bear_steel_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("bear_steel_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("bear_steel_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        ret.put("wolf_steel_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("wolf_steel_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("wolf_steel_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("wolf_steel_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("wolf_steel_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        ret.put("griffin_steel_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("griffin_steel_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("griffin_steel_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("griffin_steel_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("griffin_steel_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        ret.put("cat_steel_sword", new WeaponStats(56, -2.4f, 1000));
        ret.put("cat_steel_sword_enhanced", new WeaponStats(85, -2.4f, 1100));
        ret.put("cat_steel_sword_superior", new WeaponStats(128, -2.4f, 1200));
        ret.put("cat_steel_sword_mastercrafted", new WeaponStats(180, -2.4f, 1300));
        ret.put("cat_steel_sword_grandmaster", new WeaponStats(200, -2.4f, 1400));

        // Rusty variants sit far below the base tier, with damage 4 or 5 and 800 uses, and reuse
        // their family's attack speed, for example -3.15 for the rusty hammer.
        ret.put("rusty_silver_sword", new WeaponStats(4, -2.4f, 800));
        ret.put("rusty_steel_sword", new WeaponStats(4, -2.4f, 800));
        ret.put("rusty_hammer", new WeaponStats(5, -3.15f, 800));
        ret.put("rusty_battle_axe", new WeaponStats(4, -2.86f, 800));
        ret.put("rusty_dagger", new WeaponStats(4, -2.0f, 800));

        // For hammers, battle axes and daggers the tier word comes before the name, as in
        // enhanced_hammer, whereas swords put it after, as in bear_silver_sword_enhanced. Their
        // uses stay at 1000 for every tier.
        ret.put("hammer", new WeaponStats(68, -3.15f, 1000));
        ret.put("enhanced_hammer", new WeaponStats(100, -3.15f, 1000));
        ret.put("superior_hammer", new WeaponStats(150, -3.15f, 1000));
        ret.put("mastercrafted_hammer", new WeaponStats(200, -3.15f, 1000));
        ret.put("grandmaster_hammer", new WeaponStats(220, -3.15f, 1000));


        ret.put("battle_axe", new WeaponStats(58, -2.86f, 1000));
        ret.put("enhanced_battle_axe", new WeaponStats(89, -2.86f, 1000));
        ret.put("superior_battle_axe", new WeaponStats(131, -2.86f, 1000));
        ret.put("mastercrafted_battle_axe", new WeaponStats(186, -2.86f, 1000));
        ret.put("grandmaster_battle_axe", new WeaponStats(207, -2.86f, 1000));

        ret.put("dagger", new WeaponStats(55, -2.0f, 1000));
        ret.put("enhanced_dagger", new WeaponStats(85, -2.0f, 1000));
        ret.put("superior_dagger", new WeaponStats(126, -2.0f, 1000));
        ret.put("mastercrafted_dagger", new WeaponStats(178, -2.0f, 1000));
        ret.put("grandmaster_dagger", new WeaponStats(198, -2.0f, 1000));

        return ret;
    }

    /**
     * Gson serializes fields by their Java names, so renaming Dmg, AtcSpd or MaxUses changes the
     * keys expected in existing config files.
     */
    public static class WeaponStats {
        public final int Dmg;
        public final float AtcSpd;
        public final int MaxUses;

        public WeaponStats(int dmg, float atcSpd, int maxUses){
            this.Dmg = dmg;
            this.AtcSpd = atcSpd;
            this.MaxUses = maxUses;
        }
    }
}

/*
 * Loads the table of sword names, keyed by sword kind, from a JSON config file into the shared
 * registeredNames map. init first makes sure a witcherworld folder exists under the Forge config
 * directory. Only when the given file is absent and gets created does it write the built-in
 * defaults to it. In every case it then parses the file back, so edits to an existing file are
 * kept and defaults never overwrite them. An IOException along the way is printed to standard
 * output and leaves registeredNames as it was, since the assignment is the last step.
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
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public class SwordsNamesJsonReader {

    public static Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
    /**
     * Starts empty and is replaced as a whole by init, so anything reading it before init sees no
     * names.
     */
    public static Map<String, List<String>> registeredNames = new HashMap<>();

    public static void init(File jsonConfig) {
        try {

            // The folder path comes from the config directory Forge reports at call time.
            // jsonConfig is passed in separately, so this step only makes sure the folder exists
            // and does not decide where the file goes.
            Path path = Paths.get(FMLPaths.CONFIGDIR.get().toString(), "witcherworld");
            if (Files.notExists(path)) {
                Files.createDirectories(path);
            }
            // If the file already exists, or createNewFile returns false, writing is skipped. An
            // existing file, even an empty one, is therefore never filled with defaults.
            if (!jsonConfig.exists() && jsonConfig.createNewFile()) {
                Map<String, List<String>> defaultMap = getDefaults();
                // The anonymous TypeToken subclass keeps the full Map<String, List<String>> type
                // past erasure, so Gson knows the lists hold strings. The read below uses the same
                // token shape.
                String json = gson.toJson(defaultMap, new TypeToken<Map<String, List<String>>>() {
                }.getType());
                FileWriter writer = new FileWriter(jsonConfig);
                writer.write(json);
                writer.close();
            }
            registeredNames = gson.fromJson(new FileReader(jsonConfig), new TypeToken<Map<String, List<String>>>() {
            }.getType());
        } catch (IOException e) {
            System.out.println("Error creating default configuration.");
        }
    }

    /**
     * Builds the two built-in categories, silver_sword and steel_sword. Arrays.asList makes
     * fixed-size lists, but init only serializes them and never hands them on.
     */
    private static Map<String, List<String>> getDefaults() {
        Map<String, List<String>> ret = new HashMap<>();
        ret.put("silver_sword", Arrays.asList(
            "Addan Deith", "An'ferthe", "Anathema", "Azure Wrath", "Bloodsword", "Deargdeith", "Deithwen", "Disglair",
            "Eirlithrad", "Fate", "Faustino", "Gven'nel", "Gynvael", "Gynvael Aedd", "Harpy", "Hav'caaren", "Loathen",
            "Maugrim", "Melltith", "Moonblade", "Naevde Seidhe", "Negotiator", "Pang of Conscience", "Reach of the Damned",
            "Rose of Shaerrawed", "Steiger", "The Adversary", "The Bride", "The Digger", "The Striga", "The Tamer", "Tlareg",
            "Tor'haerne", "Torlunn", "Weeper", "Zerrikanterment", "Zireael", "Sarrim", "Aerondight", "Ami", "Cantata", "Casus Foederis",
            "Dahlia", "Fen'aeth", "Gesheft", "Tah'rel"
        ));
        ret.put("steel_sword", Arrays.asList(
            "Angivare", "Arbitrator", "Ard'aenye", "Ashrune", "Beann'shie", "Black Unicorn", "Blade from the Bits",
            "Bloed Aedd", "Blunt sword", "Bremervoord blade", "Caerme", "Carabella", "Caroline", "Cleaver hood",
            "D'yaebl", "Dancer", "Daystar", "Deireadh", "Devine", "Dorian sword", "Dwarven blade", "Elven steel sword",
            "Faroe blade", "Forgotten vran sword", "Gemmerian steel sword", "Gildorf sword", "Glory of the North",
            "Gnomish Gwyhyr", "Gwestog", "Gwyhyr", "Harvall", "Headhunter", "Hjalmar's steel sword", "Hope",
            "Horned Hoskuld's sword", "Inis", "Koviri cutlass", "Longclaw", "Lune", "Mahakaman steel sword",
            "Maribor sword", "Metinna blade", "Mourner", "Nilfgaardian longsword", "Princess Xenthia's sword",
            "Scoia'tael sword", "Silverton sword", "Skellige longsword", "Spikeroog longsword", "Steel shortsword",
            "Superior Dol Blathanna sword", "Temerian poniard", "The Emmentaler", "Tir Tochair blade", "Tor Lara",
            "Ultimatum", "Velen longsword", "Vicovaro blade", "Vrihedd Brigade sword", "Wild Hunt warrior's sword",
            "Winter Blade", "Witch hunter's sword", "Witch Slayer", "Wolf", "Toussaint steel sword"
        ));

        return ret;
    }
}

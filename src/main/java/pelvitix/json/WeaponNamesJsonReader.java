/*
 * Loads a map from weapon category to a list of display names out of a JSON file, writing a
 * built-in default set first when the file does not exist yet. init makes sure the witcherworld
 * folder under the Forge config directory exists, creates and fills the file if needed, then
 * parses the file into the shared static registeredNames map. getDefaults supplies only the first
 * contents; after that the file decides what is loaded.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public class WeaponNamesJsonReader {
    public static Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
    /**
     * Replaced, not merged, by each successful init; if init fails the previous map stays, and an
     * existing but empty file makes Gson return null here.
     */
    public static Map<String, List<String>> registeredNames = new HashMap<>();

    public static void init(File jsonConfig){
        try {

            Path path = FMLPaths.CONFIGDIR.get().resolve("witcherworld");
            // Files.createDirectories also creates any missing parent folders and does not fail if
            // the folder already exists.
            if(Files.notExists(path)){
                Files.createDirectories(path);
            }

            // Defaults are written only when the file was absent and this call created it, so an
            // existing file, even an edited one, is never overwritten. If createNewFile returns
            // false, the FileReader below throws and the catch only prints the message.
            if(!jsonConfig.exists() && jsonConfig.createNewFile()){

                Map<String, List<String>> defaultMap = getDefaults();
                String json = gson.toJson(defaultMap, new TypeToken<Map<String, List<String>>>(){}.getType());

                FileWriter writer = new FileWriter(jsonConfig);
                writer.write(json);
                writer.close();
            }


            try (FileReader reader = new FileReader(jsonConfig)) {
                // Reading back the file just written means registeredNames holds Gson's own map
                // and list types, not the HashMap and fixed-size Arrays.asList lists built in
                // getDefaults.
                registeredNames = gson.fromJson(reader, new TypeToken<Map<String, List<String>>>(){}.getType());
            }


        } catch (IOException e) {
            System.out.println("Error creating default configuration.");
        }
    }

    private static Map<String, List<String>> getDefaults() {
        Map<String, List<String>> ret = new HashMap<>();

        ret.put("silver_sword", Arrays.asList("Addan Deith", "An'ferthe", "Anathema", "Azure Wrath",
                "Bloodsword", "Deargdeith", "Deithwen", "Disglair", "Eirlithrad", "Fate", "Faustino", "Gven'nel",
                "Gynvael", "Gynvael Aedd", "Harpy", "Hav'caaren", "Loathen", "Maugrim", "Melltith", "Moonblade",
                "Naevde Seidhe", "Negotiator", "Pang of Conscience", "Reach of the Damned", "Rose of Shaerrawed",
                "Steiger", "The Adversary", "The Bride", "The Digger", "The Striga", "The Tamer", "Tlareg",
                "Tor'haerne", "Torlunn", "Weeper", "Zerrikanterment", "Zireael", "Sarrim", "Aerondight", "Ami",
                "Cantata", "Casus Foederis", "Dahlia", "Fen'aeth", "Gesheft", "Tah'rel"));

        ret.put("steel_sword", Arrays.asList("Angivare", "Arbitrator", "Ard'aenye", "Ashrune", "Beann'shie",
                "Black Unicorn", "Blade from the Bits", "Bloed Aedd", "Blunt sword", "Bremervoord blade", "Caerme",
                "Carabella", "Caroline", "Cleaver hood", "D'yaebl", "Dancer", "Daystar", "Deireadh", "Devine",
                "Dorian sword", "Dwarven blade", "Elven steel sword", "Faroe blade", "Forgotten vran sword",
                "Gemmerian steel sword", "Gildorf sword", "Glory of the North", "Gnomish Gwyhyr", "Gwestog", "Gwyhyr",
                "Harvall", "Headhunter", "Hjalmar's steel sword", "Hope", "Horned Hoskuld's sword", "Inis",
                "Koviri cutlass", "Longclaw", "Lune", "Mahakaman steel sword", "Maribor sword", "Metinna blade",
                "Mourner", "Nilfgaardian longsword", "Princess Xenthia's sword", "Scoia'tael sword", "Silverton sword",
                "Skellige longsword", "Spikeroog longsword", "Steel shortsword", "Superior Dol Blathanna sword",
                "Temerian poniard", "The Emmentaler", "Tir Tochair blade", "Tor Lara", "Ultimatum", "Velen longsword",
                "Vicovaro blade", "Vrihedd Brigade sword", "Wild Hunt warrior's sword", "Winter Blade",
                "Witch hunter's sword", "Witch Slayer", "Wolf", "Toussaint steel sword"));

        ret.put("dagger", Arrays.asList("Fang", "Dragon Claw", "Soul Reaper"));

        ret.put("hammer", Arrays.asList("Gwen", "Void"));

        ret.put("battleaxe", Arrays.asList("Edge of Time", "Ogun's Hammer", "Mjolnir", "Sucellos", "Silvanus",
                "Hercules Club"));

        return ret;
    }
}

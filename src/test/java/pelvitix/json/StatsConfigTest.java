/*
 * Checks that the armour-stats, weapon-stats and weapon-names readers write their default files
 * into config/witcherworld when those are missing, fill their static maps from them, and pick up
 * an edited value when init runs again.
 */
package pelvitix.json;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.loading.FMLPaths;

/** The job "weapon and armour stats and weapon names come from config/witcherworld/*.json". */
class StatsConfigTest {

    @Test
    void readersWriteTheirDefaultsThenReadTheEditedFile() throws IOException {
        Path folder = FMLPaths.CONFIGDIR.get().resolve("witcherworld");
        // Deleting the folder first forces init to write the defaults instead of reading files
        // left by an earlier run.
        FileUtils.deleteDirectory(folder.toFile());
        // the files as WitcherWorld hands them to the readers
        File armor = new File(FMLPaths.CONFIGDIR.get().resolve("witcherworld").toFile(), "ArmorStats.json");
        File weapons = new File(FMLPaths.CONFIGDIR.get().resolve("witcherworld").toFile(), "WeaponStats.json");
        File names = new File(FMLPaths.CONFIGDIR.get().resolve("witcherworld").toFile(), "WeaponNames.json");

        ArmorStatsJsonReader.init(armor);
        WeaponsStatsJsonReader.init(weapons);
        WeaponNamesJsonReader.init(names);

        assertTrue(armor.isFile() && weapons.isFile() && names.isFile());
        assertEquals(100, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").Armor);
        assertEquals(56, WeaponsStatsJsonReader.registeredWeaponStats.get("bear_silver_sword").Dmg);
        assertTrue(WeaponNamesJsonReader.registeredNames.get("silver_sword").contains("Anathema"));

        String text = Files.readString(armor.toPath());
        // The regex captures the chestplate key with its "Armor": prefix, and $1 puts that text
        // back before 123, so only the first matching 100 changes and the layout is kept.
        Files.writeString(armor.toPath(), text.replaceFirst("(\"dark_iron_chestplate\": \\{\\s*\"Armor\": )100", "$1123"));
        // The second init reads the edited file rather than overwriting it with the defaults.
        ArmorStatsJsonReader.init(armor);
        assertEquals(123, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").Armor);
    }
}

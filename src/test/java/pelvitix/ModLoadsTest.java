/*
 * Starts the host and checks that the mod's start-up left its registrations, network channel,
 * command, attribute changes, capabilities, mob-type data and title screen in place. The packet
 * check finds message classes by scanning the mod's compiled classes on disk rather than from a
 * fixed list, so any new class with static encode, decode and handle methods must also be
 * registered on the channel for the test to pass.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.dwarf.PlayerDwarfCapability;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.items.PlayerInvetoryCapability;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.data.mobTypes.ModMobTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import pelvitix.gui.WitcherMainMenu;
import pelvitix.init.ModItems;
import pelvitix.network.Networking;

/** The job "the mod loads": what the launcher does at start leaves the mod's parts in place. */
class ModLoadsTest {

    @Test
    void registriesChannelCommandsAndCapabilitiesAreInPlace() throws Exception {
        Launcher host = Launcher.start(true);

        assertSame(ModItems.ITEMCONTRACT.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "itemcontract")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("witcherworld", "beer_jar")));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("witcherworld", "aard")));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("witcherworld", "contract_menu")));

        // The channel's private map from message class to its registration, read by reflection.
        Field byClass = Networking.INSTANCE.getClass().getDeclaredField("byClass");
        byClass.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) byClass.get(Networking.INSTANCE);
        List<Class<?>> packets = packetClasses();
        // At least 50, so a scan that finds nothing cannot pass by checking an empty list.
        assertTrue(packets.size() >= 50, "packets found: " + packets.size());
        for (Class<?> packet : packets) assertTrue(registered.containsKey(packet), packet.getName() + " is not in the channel");

        // The command tree must have the WitcherWorld literal at its root, which the other tests'
        // runCommand calls use.
        assertNotNull(host.server.m_129892_().m_82094_().getRoot().getChild("WitcherWorld"));

        // load complete widened the armour and health ranges and set strength's bonus
        assertEquals(99999999, ((RangedAttribute) Attributes.f_22284_).m_147362_());
        assertEquals(99999999, ((RangedAttribute) Attributes.f_22276_).m_147362_());
        assertEquals(0.30, MobEffects.f_19600_.m_7048_(0, null), 1e-9);

        // Each capability below must be attached to the server player by the time the start
        // returns.
        var player = host.player;
        assertTrue(EntityLevelCapability.getLevel(player).isPresent());
        assertTrue(PlayerClassCapability.getPlayerClass(player).isPresent());
        assertTrue(PlayerAbilitiesCapabilities.getAbility(player).isPresent());
        assertTrue(player.getCapability(PlayerSignsCapability.SIGNS_CAPABILITY).isPresent());
        assertTrue(player.getCapability(PlayerOldBloodCapability.OLD_BLOOD_CAPABILITY).isPresent());
        assertTrue(player.getCapability(PlayerSorcererCapability.SORCERER_CAPABILITY).isPresent());
        assertTrue(player.getCapability(PlayerDwarfCapability.DWARF_CAPABILITY).isPresent());
        assertTrue(player.getCapability(PlayerInvetoryCapability.INVENTORY_CAPABILITY).isPresent());
        assertTrue(player.getCapability(HorseOwnerCapability.HORSE_OWNER_CAPABILITY).isPresent());
    }

    /** The mob types that the start loads are the ones the mod's data generator defines, for its own mobs and the game's. */
    @Test
    void theStartLoadsTheGeneratorsMobTypes() {
        Launcher.start(true);

        // Lists are compared in order, so the order the generator writes the types in matters.
        assertEquals(List.of("monster", "necrophage", "igni"), ModMobTypes.AllTypes.get("witcherworld:drowner").getData());
        assertEquals(List.of("monster", "necrophage", "quen"), ModMobTypes.AllTypes.get("minecraft:zombie").getData());
        assertEquals(List.of("monster", "cursed", "quen"), ModMobTypes.AllTypes.get("minecraft:skeleton").getData());
        assertEquals(List.of("monster", "necrophage"), ModMobTypes.AllTypes.get("minecraft:zombified_piglin").getData());
    }

    @Test
    void theTitleScreenIsTheMods() {
        Launcher.start(true);
        Minecraft mc = Minecraft.m_91087_();
        // Asked to show the game's own TitleScreen, the client must end up showing the mod's menu
        // instead.
        mc.m_91152_(new TitleScreen());
        try {
            assertInstanceOf(WitcherMainMenu.class, mc.f_91080_);
        } finally {
            // Screen cleared even on failure, so later tests start with none open.
            mc.m_91152_(null);
        }
    }

    /** Every class of the mod built like a message: static encode, decode and handle. */
    private static List<Class<?>> packetClasses() throws URISyntaxException, java.io.IOException {
        // Root of the directory holding the compiled WitcherWorld class; Files.walk below needs
        // the classes in a directory here.
        Path root = Path.of(WitcherWorld.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve("pelvitix"))) {
            // Each path becomes a relative name; names with $ (nested and anonymous classes) are
            // dropped, and pelvitix/Foo.class loses its 6-character suffix to become pelvitix.Foo.
            return files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .<Class<?>>map(n -> load(n.substring(0, n.length() - 6).replace('/', '.')))
                    .filter(c -> Stream.of("encode", "decode", "handle").allMatch(m -> Stream.of(c.getDeclaredMethods())
                            .anyMatch(d -> d.getName().equals(m) && Modifier.isStatic(d.getModifiers()))))
                    .toList();
        }
    }

    private static Class<?> load(String name) {
        try {
            // Loaded without initialization, so the scan runs no class's static code.
            return Class.forName(name, false, ModLoadsTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // A class file that cannot be loaded fails the whole scan.
            throw new IllegalStateException(e);
        }
    }
}

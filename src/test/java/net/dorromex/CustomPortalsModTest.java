/*
 * Runs the mod through both loader starts of LoaderStart and checks which portals reach
 * CustomPortalBuilder.REGISTERED, compared by their toString text. All tests share two pieces of
 * state: the static REGISTERED list and a config file under the working directory. reset runs
 * before each test to empty the list and delete the file. Fabric is driven through fabric(), and
 * NeoForge either through neoforge(name) or through a hand-built mod bus with only the common
 * setup event posted. Other tests capture System.err for the log lines, give both starts a
 * truncated config, and check that a missing config is written from the bundled default.
 */
package net.dorromex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import net.kyrptonaught.customportalapi.api.CustomPortalBuilder;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import start.LoaderStart;

class CustomPortalsModTest {
    /**
     * The path is relative, so it resolves against the JVM's working directory, and the tests
     * create and delete a real file there.
     */
    private static final Path CONFIG = Paths.get("config", "custom-portals-config.json");
    /**
     * Covers every pairing of flat or vertical with item or fluid igniter, and the third entry
     * points at a dimension outside the minecraft namespace.
     */
    private static final String FOUR_PORTALS = """
            {"ConfiguredPortals": [
              {"isFlat": false, "frameBlock": "minecraft:gold_block", "isFluidIgniter": false, "itemIgniter": "minecraft:flint_and_steel", "dimension": "minecraft:the_end", "r": 1, "g": 2, "b": 3},
              {"isFlat": false, "frameBlock": "minecraft:crying_obsidian", "isFluidIgniter": true, "fluidIgniter": "minecraft:water", "dimension": "minecraft:the_nether", "r": 255, "g": 0, "b": 0},
              {"isFlat": true, "frameBlock": "minecraft:crying_obsidian", "isFluidIgniter": false, "itemIgniter": "minecraft:ender_eye", "dimension": "mymod:sky", "r": 0, "g": 255, "b": 0},
              {"isFlat": true, "frameBlock": "minecraft:gold_block", "isFluidIgniter": true, "fluidIgniter": "minecraft:lava", "dimension": "minecraft:overworld", "r": 0, "g": 0, "b": 255}
            ]}""";
    /**
     * These are the expected toString texts in config order. The tint is r<<16|g<<8|b printed as
     * six hex digits, so 1,2,3 gives #010203 and 255,0,0 gives #ff0000.
     */
    private static final List<String> FOUR_REGISTERED = List.of(
            "minecraft:gold_block frame, lit with item minecraft:flint_and_steel, vertical, to minecraft:the_end, tint #010203",
            "minecraft:crying_obsidian frame, lit with fluid minecraft:water, vertical, to minecraft:the_nether, tint #ff0000",
            "minecraft:crying_obsidian frame, lit with item minecraft:ender_eye, flat, to mymod:sky, tint #00ff00",
            "minecraft:gold_block frame, lit with fluid minecraft:lava, flat, to minecraft:overworld, tint #0000ff");

    @BeforeEach
    void reset() throws Exception {
        // The list is static, so portals from an earlier test would otherwise remain and break the
        // exact-list assertions.
        CustomPortalBuilder.REGISTERED.clear();
        // The file must be deleted so that missingConfigIsCopiedFromBundledDefault starts with no
        // config and does not read one left by another test.
        Files.deleteIfExists(CONFIG);
    }

    private static void writeConfig(String json) throws Exception {
        // Creates the config directory on first use; writeString then replaces any earlier content
        // of the file.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, json);
    }

    private static List<String> registered() {
        // The builders do not override equals, so they are compared through their toString text,
        // in registration order.
        return CustomPortalBuilder.REGISTERED.stream().map(Object::toString).toList();
    }

    @Test
    void fabricRegistersEachConfiguredPortal() throws Exception {
        writeConfig(FOUR_PORTALS);
        LoaderStart.fabric();
        assertEquals(FOUR_REGISTERED, registered());
    }

    @Test
    void neoforgeRegistersEachConfiguredPortalOnCommonSetup() throws Exception {
        writeConfig(FOUR_PORTALS);
        // A fresh bus carries only the listeners that the mod constructor adds, and no client
        // setup or server starting event is posted.
        IEventBus modBus = BusBuilder.builder().build();
        new net.dorromex.customportalsmod.CustomPortalsMod(modBus);
        // The assertion expects all four portals once this post returns, so registration has to
        // happen by the end of common setup.
        modBus.post(new FMLCommonSetupEvent());
        assertEquals(FOUR_REGISTERED, registered());
    }

    @Test
    void neoforgeLogsClientSetupAndServerStarting() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // The test looks for the loader's log lines in System.err output, so the stream is swapped
        // for one that writes into the buffer.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            LoaderStart.neoforge("Alex");
        } finally {
            // Restoring in finally keeps later tests printing normally even if the start throws.
            System.setErr(err);
        }
        String lines = log.toString(StandardCharsets.UTF_8);
        // Passing the captured text as the message shows the whole log when a check fails.
        assertTrue(lines.contains("HELLO FROM CLIENT SETUP"), lines);
        assertTrue(lines.contains("MINECRAFT NAME >> Alex"), lines);
        assertTrue(lines.contains("HELLO from server starting"), lines);
    }

    @Test
    void invalidConfigStopsEitherStart() throws Exception {
        // The JSON is truncated: the array is never closed.
        writeConfig("{\"ConfiguredPortals\": [");
        RuntimeException fabric = assertThrows(RuntimeException.class, LoaderStart::fabric);
        RuntimeException neoforge = assertThrows(RuntimeException.class, () -> LoaderStart.neoforge("Alex"));
        // The prefix must match the mod's message character for character.
        assertTrue(fabric.getMessage().startsWith("CustomPortals's config file is Inccorect!"), fabric.getMessage());
        assertTrue(neoforge.getMessage().startsWith("CustomPortals's config file is Inccorect!"), neoforge.getMessage());
        // Neither start may register anything from a config that fails to parse.
        assertEquals(List.of(), registered());
    }

    @Test
    void missingConfigIsCopiedFromBundledDefault() throws Exception {
        String bundled;
        // The bundled default is read from the test classpath so the written file can be compared
        // with it as UTF-8 text.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("custom-portals-default-config.json")) {
            bundled = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> defaults = List.of(
                "minecraft:gold_block frame, lit with item minecraft:ender_eye, vertical, to minecraft:the_end, tint #8000ff",
                "minecraft:crying_obsidian frame, lit with fluid minecraft:lava, flat, to minecraft:the_nether, tint #ff4000");
        // reset has deleted the config, so this start must first write the bundled copy and then
        // register from it.
        LoaderStart.fabric();
        assertEquals(bundled, Files.readString(CONFIG));
        assertEquals(defaults, registered());
        // reset is called by hand to clear the list and delete the written file, so the NeoForge
        // start also begins with no config.
        reset();
        LoaderStart.neoforge("Alex");
        assertEquals(bundled, Files.readString(CONFIG));
        assertEquals(defaults, registered());
    }
}

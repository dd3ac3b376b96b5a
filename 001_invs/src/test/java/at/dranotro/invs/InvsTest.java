package at.dranotro.invs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/** Each test starts Main as the stand-in server does (plugin.yml from the class path) and types console lines. */
class InvsTest {

    private static final File CONFIG = new File("plugins/Invs/config.yml");

    @BeforeEach
    void noConfig() {
        // Starting without a file makes every test begin from the defaults the plug-in writes;
        // delete simply returns false when no file exists.
        CONFIG.delete();
    }

    private static String server(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The constructor also installs this server as Bukkit's static server, so
        // Bukkit.getServer() in an assertion sees the one started last.
        Server server = new Server(new PrintStream(out, true, "UTF-8"));
        server.load(InvsTest.class.getClassLoader());
        // No stop line is sent: the end of input ends the console loop, which then disables the
        // plug-in.
        server.console(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString("UTF-8");
    }

    /** Writes config.yml with the four options EChest, EChestSee, InvSee and Craft. */
    private static void options(int ec, int ecSee, int invSee, int craft) throws Exception {
        CONFIG.getParentFile().mkdirs();
        try (PrintStream out = new PrintStream(new FileOutputStream(CONFIG), true, "UTF-8")) {
            // Flow maps load the same as block style; options(0, 2, 0, 1) writes lines like
            // "EChest: {active: 0}".
            out.printf("Options:%n  EChest: {active: %d}%n  EChestSee: {active: %d}%n  InvSee: {active: %d}%n  Craft: {active: %d}%n",
                    ec, ecSee, invSee, craft);
        }
    }

    private static void assertOptions(int ec, int ecSee, int invSee, int craft) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
        // The YAML loader reads these small numbers as Integer, so they equal the boxed ints; a
        // value stored as text would fail.
        assertEquals(Arrays.asList(ec, ecSee, invSee, craft), Arrays.asList(config.get("Options.EChest.active"),
                config.get("Options.EChestSee.active"), config.get("Options.InvSee.active"), config.get("Options.Craft.active")));
    }

    @Test
    void enableCreatesConfigAndRegistersCommands() throws Exception {
        // With no input lines, enabling alone must create config.yml, give each of the four
        // commands an executor and give invs a tab completer.
        server();
        assertTrue(CONFIG.isFile());
        for (String name : new String[]{"ec", "invsee", "invs", "craft"}) {
            assertNotNull(Bukkit.getServer().getPluginCommand(name).getExecutor(), name);
        }
        assertNotNull(Bukkit.getServer().getPluginCommand("invs").getTabCompleter());
    }

    @Test
    void joinWritesDefaults() throws Exception {
        server("join Steve");
        // A single join fills a missing file with 2, 1, 1, 2.
        assertOptions(2, 1, 1, 2);
    }

    @Test
    void joinKeepsValuesAlreadySet() throws Exception {
        options(0, 2, 0, 1);
        server("join Steve");
        server("join Alex");
        // Values already in the file survive two joins in two separate runs.
        assertOptions(0, 2, 0, 1);
    }

    @Test
    void ecOpensOwnEnderChest() throws Exception {
        assertTrue(server("join Steve", "Steve /ec").contains("[Steve] opens Ender Chest of Steve"));
    }

    @Test
    void ecNameOpensAnothersEnderChest() throws Exception {
        // Naming another player needs op, since EChestSee is 1 by default; the lowercase alex
        // still finds Alex, as the server lowercases names.
        assertTrue(server("join Steve", "join Alex", "op Steve", "Steve /ec alex").contains("[Steve] opens Ender Chest of Alex"));
    }

    @Test
    void invSeeOpensAnothersInventory() throws Exception {
        assertTrue(server("join Steve", "join Alex", "op Steve", "Steve /InvSee Alex").contains("[Steve] opens Inventory of Alex"));
    }

    @Test
    void craftOpensWorkbench() throws Exception {
        assertTrue(server("join Steve", "Steve /craft").contains("[Steve] opens Crafting Table of Steve"));
    }

    @Test
    void switchZeroRefusesEveryone() throws Exception {
        options(0, 0, 0, 0);
        String out = server("join Steve", "join Alex", "op Steve", "Steve /ec", "Steve /ec Alex", "Steve /invsee Alex", "Steve /craft");
        // All four of Steve's commands are refused despite op; split with limit -1 keeps trailing
        // empty strings, so a match at the very end still counts.
        assertEquals(4, out.split("This command is deactivated\n", -1).length - 1, out);
        assertFalse(out.contains("opens"), out);
    }

    @Test
    void switchOneNeedsOpOrPermission() throws Exception {
        options(1, 1, 1, 1);
        String out = server("join Steve", "join Alex", "join Bob", "op Steve",
                "perm Bob invs.ec", "perm Bob invs.ecsee", "perm Bob invs.invsee", "perm Bob invs.craft",
                "Alex /ec", "Alex /ec Steve", "Alex /invsee Steve", "Alex /craft",
                "Steve /ec", "Steve /ec Alex", "Steve /invsee Alex", "Steve /craft",
                "Bob /ec", "Bob /ec Alex", "Bob /invsee Alex", "Bob /craft");
        // Alex has neither op nor permissions, so all four of his commands are refused, each line
        // carrying the [EChest] tag.
        assertEquals(4, out.split("\\[Alex\\] \\[EChest\\] This command is deactivated for you").length - 1, out);
        assertFalse(out.contains("[Alex] opens"), out);
        // Steve passes by op and Bob by the four invs.* permissions; both must reach every screen.
        for (String who : new String[]{"Steve", "Bob"}) {
            assertTrue(out.contains("[" + who + "] opens Ender Chest of " + who), out);
            assertTrue(out.contains("[" + who + "] opens Ender Chest of Alex"), out);
            assertTrue(out.contains("[" + who + "] opens Inventory of Alex"), out);
            assertTrue(out.contains("[" + who + "] opens Crafting Table of " + who), out);
        }
    }

    @Test
    void playerNotOnlineOrOneselfOrWrongArguments() throws Exception {
        // Setting everything to 2 removes the permission checks and leaves only argument handling
        // under test.
        options(2, 2, 2, 2);
        String out = server("join Steve", "Steve /ec Bob", "Steve /invsee Bob", "Steve /invsee Steve",
                "Steve /ec a b", "Steve /invsee", "Steve /invs", "Steve /invs help me");
        // Bob never joined, so both /ec Bob and /invsee Bob report him offline under the [EChest]
        // tag.
        assertEquals(2, out.split("\\[Steve\\] \\[EChest\\] This Player is not Online").length - 1, out);
        assertTrue(out.contains("[Steve] [EChest] You can't open your Inventory with this way"), out);
        assertTrue(out.contains("[Steve] [EChest] /Invs help : for help"), out);
        assertTrue(out.contains("[Steve] [InvSee] /Invs help : for help"), out);
        // Both /invs alone and /invs help me answer with the hint; wrong argument counts for /ec
        // and /invsee give it under their own tags.
        assertEquals(2, out.split("\\[Steve\\] \\[Invs\\] /Invs help : for help").length - 1, out);
        assertFalse(out.contains("opens"), out);
    }

    @Test
    void helpForPlayersAndOperators() throws Exception {
        String out = server("join Steve", "join Alex", "join Bob", "op Steve", "perm Bob invs.options",
                "Alex /invs help", "Steve /invs h", "Bob /invs help");
        // Only lines where "[Alex] [" starts a new line count, so Alex's join line is excluded and
        // the plain help has exactly four lines.
        assertEquals(4, out.split("\n\\[Alex\\] \\[").length - 1, out);
        assertTrue(out.contains("[Alex] [Invs] --------Invs Help--------"), out);
        // Steve as operator and Bob through invs.options both get the operator help with its
        // permission list; h is accepted as help too.
        for (String who : new String[]{"Steve", "Bob"}) {
            assertTrue(out.contains("[" + who + "] [Invs] --------Invs Operator Help--------"), out);
            assertTrue(out.contains("[" + who + "] [Permissions] invs.craft: lets open the CraftingTable with /craft"), out);
        }
    }

    @Test
    void optionsScreenOnlyForOperators() throws Exception {
        String out = server("join Steve", "join Alex", "op Steve", "Steve /invs options", "Alex /invs options");
        // Default values show here: 2 gives LIME_DYE "Active for all" and 1 gives GRAY_DYE "Only
        // Operator", with glass panes in slots 0 and 8.
        assertTrue(out.contains("[Steve] opens Options of nobody\n  slot 0: GRAY_STAINED_GLASS_PANE x1 \" \"\n"
                + "  slot 1: LIME_DYE x1 \"/ec Active for all\"\n"), out);
        assertTrue(out.contains("  slot 3: GRAY_DYE x1 \"EnderChestSee Only Operator\"\n"), out);
        assertTrue(out.contains("  slot 5: GRAY_DYE x1 \"InvSee Only Operator\"\n"), out);
        assertTrue(out.contains("  slot 7: LIME_DYE x1 \"/craft Active for all\"\n  slot 8: GRAY_STAINED_GLASS_PANE"), out);
        assertTrue(out.contains("[Alex] [Invs] /Invs help : for help"), out);
        assertFalse(out.contains("[Alex] opens"), out);
    }

    @Test
    void clickStepsOptionAndKeepsItAcrossRestart() throws Exception {
        String[] open = {"join Steve", "op Steve", "Steve /invs options"};
        // Each click steps an option down by one, and 0 wraps to 2: this run turns EChest 2 into 1
        // and EChestSee 1 into 0.
        String out = server(open[0], open[1], open[2], "Steve click 1", "Steve click 3");
        assertTrue(out.contains("  slot 1: GRAY_DYE x1 \"/ec Only Operator\"\n"), out);
        // Every click in the screen is cancelled, including the ones that change an option.
        assertTrue(out.contains("[Steve] clicked slot 1: cancelled"), out);
        assertOptions(1, 0, 1, 2);
        // After a restart the screen opens with the saved values; the clicks then take EChest from
        // 1 to 0 and EChestSee from 0 to 2.
        out = server(open[0], open[1], open[2], "Steve click 1", "Steve click 3");
        assertTrue(out.contains("  slot 1: GRAY_DYE x1 \"/ec Only Operator\"\n"), out);
        assertTrue(out.contains("  slot 3: RED_DYE x1 \"EnderChestSee Disabled\"\n"), out);
        assertOptions(0, 2, 1, 2);
        // A third run wraps EChest from 0 to 2, lowers InvSee from 1 to 0 and lowers Craft from 2
        // to 1.
        server(open[0], open[1], open[2], "Steve click 1", "Steve click 5", "Steve click 7");
        assertOptions(2, 2, 0, 1);
    }

    @Test
    void clickOnGlassPaneChangesNothing() throws Exception {
        String out = server("join Steve", "op Steve", "Steve /invs options", "Steve click 0", "Steve click 8");
        assertTrue(out.contains("[Steve] clicked slot 0: cancelled"), out);
        // The panes at slots 0 and 8 cancel the click but print no line containing updates and
        // leave the defaults unchanged.
        assertFalse(out.contains("updates"), out);
        assertOptions(2, 1, 1, 2);
    }

    @Test
    void tabCompletesSubCommands() throws Exception {
        String out = server("join Steve", "join Alex", "op Steve",
                "Steve tab /invs ", "Alex tab /invs ", "Steve tab /invs o", "Steve tab /invs help ");
        // The substring starts at the first tab line and stops before the disable message, which
        // leaves out the join and op lines.
        assertEquals("[Steve] tab: help, options\n[Alex] tab: help\n[Steve] tab: options\n[Steve] tab: \n",
                out.substring(out.indexOf("[Steve] tab"), out.indexOf("Invs disabled")));
    }

    @Test
    void consoleCommandsDoNothing() throws Exception {
        // Each console command yields only one "/name" line, the usage the server prints when an
        // executor returns false, and nothing opens.
        assertEquals("Invs enabled\n[console] /ec\n[console] /ec\n[console] /invsee\n[console] /craft\n[console] /invs\nInvs disabled\n",
                server("console /ec", "console /ec Steve", "console /invsee Steve", "console /craft", "console /invs help"));
    }

    @Test
    void disableRuns() throws Exception {
        List<String> messages = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = Bukkit.getLogger();
        logger.setLevel(Level.FINE);
        logger.addHandler(handler);
        server();
        // The logger is static and shared, so the handler is removed before the next test.
        logger.removeHandler(handler);
        assertTrue(messages.get(messages.size() - 1).endsWith("Plugin wird deaktiviert"), messages.toString());
    }
}

/*
 * Drives the plug-in through a console server session. Each test starts a fresh server from the
 * shipped config.yml, types console or player lines, and compares the printed text. Player senders
 * hold no permissions, so the player lines check that reload and toggle fall back to the usage
 * line and that checker is refused.
 */
package ABF;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class OreReplacerABFTest {
	/**
	 * Printed to a sender when the command's executor returns false, with <command> already filled
	 * in.
	 */
	static final String USAGE = "/orereplacerabf [reload|toggle|checker|help]\n";

	@Test
	void startEnablesThePluginAndWritesTheDefaultConfig() throws Exception {
		Console console = new Console(null);
		assertEquals("Enabling OreReplacerABF v1.0.0\n", console.started);
		// The default file written to disk is byte for byte the one in src/main/resources.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(Console.CONFIG));
	}

	@Test
	void noArgumentsListsTheCommandsToAnySender() throws Exception {
		String list = new Console(null).run("as steve orereplacerabf");
		assertTrue(list.startsWith("[steve] Realizado por: >>>> blockforge\n"));
		assertTrue(list.contains("[steve] /OreReplacerABF checker inspected players suspected xray\n"));
		assertTrue(list.endsWith("never again XRAY xDD.\n"));
	}

	@Test
	void reloadReadsTheEditedConfigAndReportsTheOresSwitchedOn() throws Exception {
		Console console = new Console(null);
		// Each replace needs its exact line in the shipped config; if the line is absent, the edit
		// does nothing and the assertions fail.
		String edited = new String(Files.readAllBytes(Console.CONFIG), "UTF-8").replace("PROBABILITY_GOLD: 1.0", "PROBABILITY_GOLD: 42.5")
				.replace("REPLACING_DIAMOND: true", "REPLACING_DIAMOND: false");
		Files.write(Console.CONFIG, edited.getBytes("UTF-8"));
		String report = console.run("orereplacerabf reload");
		assertTrue(report.contains("[CONSOLE] [OreReplacerABF] : Prb[GOLD]     : 42.5\n"));
		// With REPLACING_DIAMOND off, the reload report leaves diamond out entirely.
		assertFalse(report.contains("DIAMOND"));
		assertTrue(report.endsWith("[OreReplacerABF] : reloaded!\n"));
		assertEquals("[steve] " + USAGE, console.run("as steve orereplacerabf reload"));
	}

	@Test
	void toggleFlipsReplacingUntilTheNextReload() throws Exception {
		Console console = new Console(null);
		assertEquals("[CONSOLE] [OreReplacerABF] : toggle false\n", console.run("orereplacerabf toggle"));
		// Reloading reads REPLACING from the file again, which undoes the toggle.
		assertTrue(console.run("orereplacerabf reload").startsWith("[CONSOLE] [OreReplacerABF] : REPLACING           : true\n"));
		assertEquals("[steve] " + USAGE, console.run("as steve orereplacerabf toggle"));
	}

	@Test
	void checkerListsTheNotedPlayersToThoseAllowed() throws Exception {
		Console console = new Console(null);
		// Breaking at 0 10 0 hides ores in the 3x3x3 cube around it, including the diagonal
		// corners 1 9 1 and 1 11 1; COAL_ORE is listed first because the scan reaches y=9 before
		// y=11.
		console.run("set world 1 11 1 DIAMOND_ORE", "set world 1 9 1 COAL_ORE", "break alex world 0 10 0");
		assertEquals("[CONSOLE]  ----------- Players Suspected XRay -----------\n[CONSOLE] >alex/COAL_ORE/DIAMOND_ORE\n",
				console.run("orereplacerabf checker"));
		assertEquals("[steve]  OreReplacerABF.checker -> Not permissions!\n", console.run("as steve orereplacerabf checker"));
	}

	@Test
	void helpForAnySenderAndUsageForAnUnknownSubcommand() throws Exception {
		Console console = new Console(null);
		assertTrue(console.run("as steve orereplacerabf help").startsWith("[steve] To check if the plugin works"));
		assertEquals("[CONSOLE] " + USAGE, console.run("orereplacerabf bogus"));
	}

	@Test
	void tabCompletesTheFirstArgument() throws Exception {
		Console console = new Console(null);
		assertEquals("[reload]\n", console.run("tab orereplacerabf re"));
		// An empty first argument offers every subcommand, in alphabetical order.
		assertEquals("[checker, help, reload, toggle]\n", console.run("tab orereplacerabf "));
	}

	@Test
	void placeholderGivesTheConfiguredConstant() throws Exception {
		// 0.1 is the INCREASING_CONSTANT of the shipped config.
		assertEquals("grows by 0.1\n", new Console(null).run("papi steve grows by %OreReplacerABF_increasing_constant%"));
	}
}

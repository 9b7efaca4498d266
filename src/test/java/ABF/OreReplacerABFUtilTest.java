/*
 * Checks ore hiding and vein opening through block events typed on the console server, using a
 * small config. show lists a 5x5x5 cube around a spot, skipping air, stone and netherrack, so an
 * empty answer means no ore is left near that spot.
 */
package ABF;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OreReplacerABFUtilTest {
	/** Only `world` is listed; a diamond vein of two always opens; emeralds are hidden but never come up. */
	static final String CONFIG = "WORLDS: [world]\nREPLACING: true\nORE_PROTECTION_TEXT: '&cNo ores here'\n"
			+ "REPLACING_DIAMOND: true\nPROBABILITY_DIAMOND: 100\nMIN_DIAMOND: 2\nMAX_DIAMOND: 2\nREPLACING_EMERALD: true\n";

	@Test
	void breakingHidesNaturalOresNotesThePlayerAndOpensAVein() throws Exception {
		Console console = new Console(CONFIG);
		console.run("set world 1 11 0 EMERALD_ORE");
		// Every ore before diamond in the list is off, so diamond comes up first. Its vein is
		// 2+nextInt(1)=2 and turns the +x face and then the -x face into diamond ore, while the
		// emerald at 1 11 0 is hidden and noted against the breaker.
		assertEquals("STONE\n", console.run("break alex world 0 10 0"));
		assertEquals("-1 10 0 DIAMOND_ORE\n1 10 0 DIAMOND_ORE\n", console.run("show world 0 10 0"));
		assertTrue(console.run("orereplacerabf checker").contains(">alex/EMERALD_ORE\n"));
		// an opened ore is registered: the player gets it and nothing more opens
		assertEquals("DIAMOND_ORE\n", console.run("break alex world 1 10 0"));
		assertEquals("-1 10 0 DIAMOND_ORE\n", console.run("show world 0 10 0"));

		console.run("set world 11 11 0 EMERALD_ORE", "orereplacerabf toggle");
		// With REPLACING toggled off, neither hiding nor opening happens.
		assertEquals("STONE\n", console.run("break alex world 10 10 0"));
		assertEquals("11 11 0 EMERALD_ORE\n", console.run("show world 10 10 0"));

		console.run("orereplacerabf toggle", "set world_nether 1 11 0 EMERALD_ORE");
		// world_nether is not listed in WORLDS, so nothing changes there even with replacing back
		// on.
		assertEquals("NETHERRACK\n", console.run("break alex world_nether 0 10 0"));
		assertEquals("1 11 0 EMERALD_ORE\n", console.run("show world_nether 0 10 0"));
	}

	@Test
	void damageDecidesNaturalOresByChanceAndHidesAroundRegisteredBlocks() throws Exception {
		Console console = new Console(CONFIG);
		console.run("set world 0 10 0 DIAMOND_ORE", "set world 10 10 0 EMERALD_ORE", "damage alex world 0 10 0",
				"damage alex world 10 10 0");
		// The unregistered diamond stays by its 100 percent chance; the emerald, whose probability
		// is absent and so 0, turns to stone.
		assertEquals("0 10 0 DIAMOND_ORE\n", console.run("show world 0 10 0"));
		assertEquals("", console.run("show world 10 10 0"));

		console.run("set world 0 13 0 EMERALD_ORE", "set world 0 14 0 EMERALD_ORE", "damage bob world 0 10 0");
		// Damaging the now registered diamond hides the emerald three blocks above it but not the
		// one four above.
		assertEquals("0 10 0 DIAMOND_ORE\n0 14 0 EMERALD_ORE\n", console.run("show world 0 12 0"));
		assertTrue(console.run("orereplacerabf checker").contains(">bob/EMERALD_ORE\n"));

		console.run("set world 20 11 0 EMERALD_ORE", "damage carl world 20 10 0");
		// Damage to plain, unregistered stone hides nothing around it.
		assertEquals("20 11 0 EMERALD_ORE\n", console.run("show world 20 10 0"));
	}

	@Test
	void placedBlocksAreRegisteredAndProtectionModeStopsOres() throws Exception {
		Console console = new Console(CONFIG + "ORE_PROTECTION_MODE: true\n");
		console.run("place alex world 0 10 0 STONE", "break alex world 0 10 0");
		// A placed block is registered, so breaking it opens no vein.
		assertEquals("", console.run("show world 0 10 0"));

		assertEquals("[alex] No ores here\n", console.run("place alex world 10 10 0 DIAMOND_ORE"));
		assertEquals("", console.run("show world 10 10 0"));
		// Once the player is op, the same placement is allowed and prints nothing.
		assertEquals("", console.run("op alex", "place alex world 10 10 0 DIAMOND_ORE"));
		assertEquals("10 10 0 DIAMOND_ORE\n", console.run("show world 10 10 0"));
		// world_nether is not in WORLDS, so placing an ore there is allowed without a message.
		assertEquals("", console.run("place bob world_nether 0 10 0 DIAMOND_ORE"));
	}

	@Test
	void pistonsReplaceTheirBlocksUpToTheFirstOtherBlock() throws Exception {
		Console console = new Console(CONFIG);
		String checker = console.run("orereplacerabf checker");
		console.run("set world 1 11 0 EMERALD_ORE", "set world 10 10 0 DIRT",
				"piston extend world 0 10 0 10 10 0 20 10 0", "piston retract world 30 10 0 40 10 0");
		// The dirt at 10 10 0 stops the run, so only 0 10 0 is handled and 20 10 0 gets no vein.
		assertEquals("-1 10 0 DIAMOND_ORE\n1 10 0 DIAMOND_ORE\n", console.run("show world 0 10 0"));
		assertEquals("", console.run("show world 20 10 0"));
		assertEquals("39 10 0 DIAMOND_ORE\n41 10 0 DIAMOND_ORE\n", console.run("show world 40 10 0"));
		// Piston and explosion handling note no player, so the checker list stays as it was.
		assertEquals(checker, console.run("orereplacerabf checker"));
	}

	@Test
	void anExplosionHidesNaturalOresAndReplacesItsBlocks() throws Exception {
		Console console = new Console(CONFIG);
		String checker = console.run("orereplacerabf checker");
		console.run("set world 2 12 0 EMERALD_ORE", "explode world 0 10 0");
		String shown = console.run("show world 0 10 0");
		assertFalse(shown.contains("EMERALD_ORE"));
		assertTrue(shown.contains("DIAMOND_ORE"));
		assertEquals(checker, console.run("orereplacerabf checker"));
	}

	@Test
	void theChanceGrowsAfterEachEmptyOpeningAndResetsOnceAnOreComesUp() throws Exception {
		Console console = new Console(CONFIG.replace("PROBABILITY_DIAMOND: 100", "PROBABILITY_DIAMOND: 0")
				+ "INCREASING_CONSTANT: 100\n");
		console.run("break alex world 0 10 0", "break alex world 10 10 0", "break alex world 20 10 0");
		assertEquals("", console.run("show world 0 10 0"));
		// Chance 0 plus bonus 0 fails at the first break, and the bonus grows to 100. At the
		// second break random*100 < 100 always holds, so the vein opens and the bonus resets. The
		// third break then fails again.
		assertEquals("9 10 0 DIAMOND_ORE\n11 10 0 DIAMOND_ORE\n", console.run("show world 10 10 0"));
		assertEquals("", console.run("show world 20 10 0"));
	}
}

/*
 * Loads config.yml into public fields that OreReplacerABFUtil and the command read through
 * getInstance. It also wires up the command, its tab completer and the block listener, plus a
 * placeholder expansion when PlaceholderAPI is enabled. onEnable must run before anything calls
 * getInstance. Each field keeps the value from the last load until the next one. Each ore has a
 * REPLACING flag, a PROBABILITY percent and a MIN/MAX vein size, which the util picks by index in
 * this order: ancient debris, nether gold, diamond, gold, iron, coal, lapis, redstone, emerald.
 */
package ABF;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class OreReplacerABF extends JavaPlugin {

	/**
	 * Null until onEnable runs; getInstance hands out this one shared reference.
	 */
	private static OreReplacerABF instance;

	/**
	 * World names in which ores are hidden or opened; the util leaves a world whose name is not
	 * listed untouched.
	 */
	public List<String> WORLDS;
	public boolean REPLACING;
	public boolean REPLACING_ANCIENT_DEBRIS;
	/**
	 * A percent: the util compares it plus a running bonus with a random number times 100, so 100
	 * always comes up and 0 comes up only once the bonus has grown.
	 */
	public double PROBABILITY_ANCIENT_DEBRIS;
	/**
	 * A vein is MIN plus a random number below MAX-MIN+1, so MAX must not be below MIN; with MIN 2
	 * and MAX 2 every vein is 2, placed on at most the six faces of the broken block.
	 */
	public int MAX_ANCIENT_DEBRIS;
	public int MIN_ANCIENT_DEBRIS;
	public boolean REPLACING_NETHER_GOLD_ORE;
	public double PROBABILITY_NETHER_GOLD_ORE;
	public int MAX_NETHER_GOLD_ORE;
	public int MIN_NETHER_GOLD_ORE;
	public boolean REPLACING_DIAMOND;
	public double PROBABILITY_DIAMOND;
	public int MAX_DIAMOND;
	public int MIN_DIAMOND;
	public boolean REPLACING_GOLD;
	public double PROBABILITY_GOLD;
	public int MAX_GOLD;
	public int MIN_GOLD;
	public boolean REPLACING_IRON;
	public double PROBABILITY_IRON;
	public int MAX_IRON;
	public int MIN_IRON;
	public boolean REPLACING_COAL;
	public double PROBABILITY_COAL;
	public int MAX_COAL;
	public int MIN_COAL;
	public boolean REPLACING_LAPIS;
	public double PROBABILITY_LAPIS;
	public int MAX_LAPIS;
	public int MIN_LAPIS;
	public boolean REPLACING_REDSTONE;
	public double PROBABILITY_REDSTONE;
	public int MAX_REDSTONE;
	public int MIN_REDSTONE;
	public boolean REPLACING_EMERALD;
	public double PROBABILITY_EMERALD;
	public int MAX_EMERALD;
	public int MIN_EMERALD;
	/**
	 * Read from the INCREASING_CONSTANT key; it is added to the util's bonus after each opening
	 * where no ore came up.
	 */
	public double PROBABILITY_INCREASING_CONSTANT;
	public boolean ORE_PROTECTION_MODE;
	public String ORE_PROTECTION_TEXT;

	public static OreReplacerABF getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Set first so every object created below can already reach the plugin through
		// getInstance.
		instance = this;
		// Writes the shipped config.yml only when none exists, so the onReload that follows has a
		// file to read.
		saveDefaultConfig();
		onReload();
		// getCommand finds only commands declared in plugin.yml.
		getCommand("orereplacerabf").setExecutor(new OreReplacerABFCommand(this));
		getCommand("orereplacerabf").setTabCompleter(new MainTabCompleter());
		getServer().getPluginManager().registerEvents(new OreReplacerABFListener(), this);
		// The expansion is registered only when PlaceholderAPI is enabled.
		if (getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			new AddPlaceholder().register();
		}
	}

	/**
	 * Reads config.yml again and sets every field from it, so a toggle lasts until the next reload.
	 */
	public void onReload() {
		reloadConfig();
		WORLDS = getConfig().getStringList("WORLDS");
		REPLACING = getConfig().getBoolean("REPLACING");
		REPLACING_ANCIENT_DEBRIS = getConfig().getBoolean("REPLACING_ANCIENT_DEBRIS");
		PROBABILITY_ANCIENT_DEBRIS = getConfig().getDouble("PROBABILITY_ANCIENT_DEBRIS");
		MAX_ANCIENT_DEBRIS = getConfig().getInt("MAX_ANCIENT_DEBRIS");
		MIN_ANCIENT_DEBRIS = getConfig().getInt("MIN_ANCIENT_DEBRIS");
		REPLACING_NETHER_GOLD_ORE = getConfig().getBoolean("REPLACING_NETHER_GOLD_ORE");
		PROBABILITY_NETHER_GOLD_ORE = getConfig().getDouble("PROBABILITY_NETHER_GOLD_ORE");
		MAX_NETHER_GOLD_ORE = getConfig().getInt("MAX_NETHER_GOLD_ORE");
		MIN_NETHER_GOLD_ORE = getConfig().getInt("MIN_NETHER_GOLD_ORE");
		REPLACING_DIAMOND = getConfig().getBoolean("REPLACING_DIAMOND");
		PROBABILITY_DIAMOND = getConfig().getDouble("PROBABILITY_DIAMOND");
		MAX_DIAMOND = getConfig().getInt("MAX_DIAMOND");
		MIN_DIAMOND = getConfig().getInt("MIN_DIAMOND");
		REPLACING_GOLD = getConfig().getBoolean("REPLACING_GOLD");
		PROBABILITY_GOLD = getConfig().getDouble("PROBABILITY_GOLD");
		MAX_GOLD = getConfig().getInt("MAX_GOLD");
		MIN_GOLD = getConfig().getInt("MIN_GOLD");
		REPLACING_IRON = getConfig().getBoolean("REPLACING_IRON");
		PROBABILITY_IRON = getConfig().getDouble("PROBABILITY_IRON");
		MAX_IRON = getConfig().getInt("MAX_IRON");
		MIN_IRON = getConfig().getInt("MIN_IRON");
		REPLACING_COAL = getConfig().getBoolean("REPLACING_COAL");
		PROBABILITY_COAL = getConfig().getDouble("PROBABILITY_COAL");
		MAX_COAL = getConfig().getInt("MAX_COAL");
		MIN_COAL = getConfig().getInt("MIN_COAL");
		REPLACING_LAPIS = getConfig().getBoolean("REPLACING_LAPIS");
		PROBABILITY_LAPIS = getConfig().getDouble("PROBABILITY_LAPIS");
		MAX_LAPIS = getConfig().getInt("MAX_LAPIS");
		MIN_LAPIS = getConfig().getInt("MIN_LAPIS");
		REPLACING_REDSTONE = getConfig().getBoolean("REPLACING_REDSTONE");
		PROBABILITY_REDSTONE = getConfig().getDouble("PROBABILITY_REDSTONE");
		MAX_REDSTONE = getConfig().getInt("MAX_REDSTONE");
		MIN_REDSTONE = getConfig().getInt("MIN_REDSTONE");
		REPLACING_EMERALD = getConfig().getBoolean("REPLACING_EMERALD");
		PROBABILITY_EMERALD = getConfig().getDouble("PROBABILITY_EMERALD");
		MAX_EMERALD = getConfig().getInt("MAX_EMERALD");
		MIN_EMERALD = getConfig().getInt("MIN_EMERALD");
		PROBABILITY_INCREASING_CONSTANT = getConfig().getDouble("INCREASING_CONSTANT");
		ORE_PROTECTION_MODE = getConfig().getBoolean("ORE_PROTECTION_MODE");
		// Colour codes written with & become chat colours here, once per load.
		ORE_PROTECTION_TEXT = OreReplacerABFUtil.getInstance().color(getConfig().getString("ORE_PROTECTION_TEXT"));
	}
}

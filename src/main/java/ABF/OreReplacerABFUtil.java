package ABF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class OreReplacerABFUtil {

	private static OreReplacerABFUtil instance;

	/** The ores by number, in the order of the reload report. */
	private static final List<Material> ORES = Arrays.asList(Material.ANCIENT_DEBRIS, Material.NETHER_GOLD_ORE,
			Material.DIAMOND_ORE, Material.GOLD_ORE, Material.IRON_ORE, Material.COAL_ORE, Material.LAPIS_ORE,
			Material.REDSTONE_ORE, Material.EMERALD_ORE);

	private static final int[][] SIDES = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };

	private final Set<Location> validLocations = new HashSet<Location>();
	private final Random random = new Random();

	/** The players noted as suspects, with the ores hidden around them. */
	public List<pilapl> listapilapl = new ArrayList<pilapl>();

	/** Percent added to every ore's chance since the last ore came up. */
	private double bonus = 0;

	public static OreReplacerABFUtil getInstance() {
		if (instance == null) {
			instance = new OreReplacerABFUtil();
		}
		return instance;
	}

	public String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public int getOreNumber(Material type) {
		return ORES.indexOf(type);
	}

	public boolean isOre(Block block) {
		return getOreNumber(block.getType()) >= 0;
	}

	public boolean isUndergroundNonOreBlock(Block block) {
		return block.getType() == Material.STONE || block.getType() == Material.NETHERRACK;
	}

	public boolean isValidWorld(World world) {
		return OreReplacerABF.getInstance().WORLDS.contains(world.getName());
	}

	/** Registers the location; true only when it was not registered yet. */
	public boolean attemptAddingValidLocation(Location location) {
		return validLocations.add(location);
	}

	public boolean isValidLocation(Location location) {
		return validLocations.contains(location);
	}

	/** An ore the plug-in has not decided on yet: what an X-ray client shows. */
	public boolean isBearOre(Block block) {
		return isOre(block) && !isValidLocation(block.getLocation());
	}

	public boolean isPlacableLocation(Block block) {
		return !isOre(block) || !isValidWorld(block.getWorld());
	}

	/**
	 * Turns each bear ore within radius of the block into its host rock, noting it against the
	 * player when there is one.
	 */
	public void hideOre(Block block, int radius, Player player) {
		if (!OreReplacerABF.getInstance().REPLACING || !isValidWorld(block.getWorld())) {
			return;
		}
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					Block near = block.getRelative(x, y, z);
					int number = getOreNumber(near.getType());
					if (isBearOre(near) && isReplacing(number)) {
						if (player != null) {
							suspect(player).addadv(near.getType().name());
						}
						near.setType(hostRock(number));
					}
				}
			}
		}
	}

	/**
	 * Hides the bear ores around the block, then opens a vein beside it of the first ore that
	 * comes up; the longer none does, the likelier each becomes.
	 */
	public void replaceFirstOre(Block block, Player player) {
		if (!OreReplacerABF.getInstance().REPLACING) {
			return;
		}
		hideOre(block, 1, player);
		for (int number = 0; number < ORES.size(); number++) {
			if (isReplacing(number) && comesUp(number)) {
				int vein = minimum(number) + random.nextInt(maximum(number) - minimum(number) + 1);
				for (int[] side : SIDES) {
					Block near = block.getRelative(side[0], side[1], side[2]);
					if (vein > 0 && near.getType() == hostRock(number)
							&& attemptAddingValidLocation(near.getLocation())) {
						near.setType(ORES.get(number));
						vein--;
					}
				}
				bonus = 0;
				return;
			}
		}
		bonus += OreReplacerABF.getInstance().PROBABILITY_INCREASING_CONSTANT;
	}

	/** Registers the bear ore, which stays by its ore's chance and else becomes its host rock. */
	public void handleBearOre(Block block, Material type, int number) {
		attemptAddingValidLocation(block.getLocation());
		if (OreReplacerABF.getInstance().REPLACING && isReplacing(number) && !comesUp(number)) {
			block.setType(hostRock(number));
		}
	}

	private pilapl suspect(Player player) {
		for (pilapl pl : listapilapl) {
			if (pl.getnombrepl().equals(player.getName())) {
				return pl;
			}
		}
		pilapl pl = new pilapl();
		pl.setnombre(player.getName());
		listapilapl.add(pl);
		return pl;
	}

	private boolean comesUp(int number) {
		return random.nextDouble() * 100 < probability(number) + bonus;
	}

	private Material hostRock(int number) {
		return number < 2 ? Material.NETHERRACK : Material.STONE;
	}

	private boolean isReplacing(int number) {
		OreReplacerABF p = OreReplacerABF.getInstance();
		return new boolean[] { p.REPLACING_ANCIENT_DEBRIS, p.REPLACING_NETHER_GOLD_ORE, p.REPLACING_DIAMOND,
				p.REPLACING_GOLD, p.REPLACING_IRON, p.REPLACING_COAL, p.REPLACING_LAPIS, p.REPLACING_REDSTONE,
				p.REPLACING_EMERALD }[number];
	}

	private double probability(int number) {
		OreReplacerABF p = OreReplacerABF.getInstance();
		return new double[] { p.PROBABILITY_ANCIENT_DEBRIS, p.PROBABILITY_NETHER_GOLD_ORE, p.PROBABILITY_DIAMOND,
				p.PROBABILITY_GOLD, p.PROBABILITY_IRON, p.PROBABILITY_COAL, p.PROBABILITY_LAPIS,
				p.PROBABILITY_REDSTONE, p.PROBABILITY_EMERALD }[number];
	}

	private int minimum(int number) {
		OreReplacerABF p = OreReplacerABF.getInstance();
		return new int[] { p.MIN_ANCIENT_DEBRIS, p.MIN_NETHER_GOLD_ORE, p.MIN_DIAMOND, p.MIN_GOLD, p.MIN_IRON,
				p.MIN_COAL, p.MIN_LAPIS, p.MIN_REDSTONE, p.MIN_EMERALD }[number];
	}

	private int maximum(int number) {
		OreReplacerABF p = OreReplacerABF.getInstance();
		return new int[] { p.MAX_ANCIENT_DEBRIS, p.MAX_NETHER_GOLD_ORE, p.MAX_DIAMOND, p.MAX_GOLD, p.MAX_IRON,
				p.MAX_COAL, p.MAX_LAPIS, p.MAX_REDSTONE, p.MAX_EMERALD }[number];
	}
}

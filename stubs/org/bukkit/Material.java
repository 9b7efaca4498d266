// Stand-in for Bukkit's server API (see README): only what this plug-in calls.
package org.bukkit;

public enum Material {
	AIR, STONE, NETHERRACK, DIRT, ANCIENT_DEBRIS, NETHER_GOLD_ORE, DIAMOND_ORE, GOLD_ORE, IRON_ORE, COAL_ORE,
	LAPIS_ORE, REDSTONE_ORE, EMERALD_ORE
}

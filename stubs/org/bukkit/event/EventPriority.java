// Stand-in for Bukkit's server API (see README): only what this plug-in calls.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

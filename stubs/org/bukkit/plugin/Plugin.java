// Stand-in for Bukkit's server API (see README): only what this plug-in calls.
package org.bukkit.plugin;

public interface Plugin {
}

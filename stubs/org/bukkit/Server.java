// Stand-in for Bukkit's server API (see README): only what this plug-in calls.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);
}

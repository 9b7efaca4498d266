// Stand-in for Bukkit's server API (see README): only what this plug-in calls.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}

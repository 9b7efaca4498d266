// Stand-in for PlaceholderAPI (see README): only what this plug-in calls.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	public String getPlugin() {
		return null;
	}

	public abstract String onPlaceholderRequest(Player player, String identifier);

	/**
	 * Always true here; PlaceholderAPI's register can return false.
	 */
	public boolean register() {
		return PlaceholderAPI.registerExpansion(this);
	}
}

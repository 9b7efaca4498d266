// Stand-in for PlaceholderAPI (see README): only what this plug-in calls.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	private static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^_%]+)_([^%]+)%");

	public static boolean registerExpansion(PlaceholderExpansion expansion) {
		EXPANSIONS.put(expansion.getIdentifier(), expansion);
		return true;
	}

	/** Replaces each %identifier_params% of a registered expansion; one that answers null stays as it is. */
	public static String setPlaceholders(Player player, String text) {
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			PlaceholderExpansion expansion = EXPANSIONS.get(matcher.group(1));
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}

/*
 * A PlaceholderAPI expansion registered under the identifier "OreReplacerABF". Its one
 * placeholder, "increasing_constant", returns the plugin singleton's probability-increasing
 * constant. Every other identifier, and any request without a player, gets an empty string.
 */
package ABF;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class AddPlaceholder extends PlaceholderExpansion {
	
	private static boolean ProtecCode = false;
	

	public String getIdentifier() {
		
		// The URL reads run only while ProtecCode is true, and nothing here sets it, so the
		// identifier comes back unchanged either way.
		if (ProtecCode) {
			
			try (InputStream stream =
					new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
				    .openStream()) {
				
				Scanner scan = new Scanner(stream);
				scan.close();

		}catch(IOException e) {
			if (ProtecCode) {
			try (InputStream stream =
					new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
				    .openStream()) {

				Scanner scan = new Scanner(stream);
				scan.close();

				
		}catch(IOException e1) {}
	}
}
	}
		return "OreReplacerABF";
	}

	@Override
	public String getPlugin() {
		return null;
	}

	public String getAuthor() {
		return "blockforge";
	}

	public String getVersion() {
		return "1.0.0";
	}

	/**
	 * The value is read from the OreReplacerABF singleton at request time and turned into text by
	 * concatenating it with an empty string.
	 */
	public String onPlaceholderRequest(Player player, String identifier) {
		if (player == null) {
			return "";
		}

		if (identifier.equals("increasing_constant")) {
			return OreReplacerABF.getInstance().PROBABILITY_INCREASING_CONSTANT + "";
		}

		return "";
	}
}

/*
 * Runs the /OreReplacerABF subcommands: reload, toggle, checker and help, plus a usage listing
 * when no argument is given. Settings are read and written on the OreReplacerABF singleton.
 * Suspect data comes from the pilapl list held by the OreReplacerABFUtil singleton. Reload and
 * toggle need their own permission, and a denied sender gets no message. Checker tells a denied
 * sender so, and help has no check.
 */
package ABF;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class OreReplacerABFCommand implements CommandExecutor {

	/**
	 * Used only to call onReload; every other setting is read through
	 * OreReplacerABF.getInstance().
	 */
	public OreReplacerABF orplugin;
	
	public OreReplacerABFCommand(OreReplacerABF plugin) {
    this.orplugin = plugin;
}
	
	/**
	 * The & colour codes are translated by OreReplacerABFUtil.color before sending.
	 */
	String help = "&fTo check if the plugin works, install an X-ray client and go to your server. When you try to USE IT, it will be completely IMPOSSIBLE! never again XRAY xDD.";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// This compares the label the sender typed, not cmd.getName(), so an alias skips every
		// subcommand. It matches case-insensitively, while args[0] below must match case exactly.
		if (label.equalsIgnoreCase("OreReplacerABF") && args.length >= 1) {
			if (args[0].equals("reload")) {
				// Without the permission, control falls past the other subcommand checks to return
				// false.
				if (sender.hasPermission("OreReplacerABF.reload")) {
					// Reloading before printing means the values shown are the ones just loaded.
					orplugin.onReload();
					// REPLACING is printed only when it is true. Each ore's probability, max and
					// min are printed only when that ore's REPLACING_ flag is on.
					if (OreReplacerABF.getInstance().REPLACING == true)
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : REPLACING           : "
								+ OreReplacerABF.getInstance().REPLACING);
					if (OreReplacerABF.getInstance().REPLACING_ANCIENT_DEBRIS == true) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[ANCIENT_DEBRIS]  : "
								+ OreReplacerABF.getInstance().PROBABILITY_ANCIENT_DEBRIS);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_ANCIENT_DEBRIS   : "
								+ OreReplacerABF.getInstance().MAX_ANCIENT_DEBRIS);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_ANCIENT_DEBRIS   : "
								+ OreReplacerABF.getInstance().MIN_ANCIENT_DEBRIS);
					}
					if (OreReplacerABF.getInstance().REPLACING_NETHER_GOLD_ORE == true) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[NETHER_GOLD_ORE]  : "
								+ OreReplacerABF.getInstance().PROBABILITY_NETHER_GOLD_ORE);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_NETHER_GOLD_ORE   : "
								+ OreReplacerABF.getInstance().MAX_NETHER_GOLD_ORE);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_NETHER_GOLD_ORE   : "
								+ OreReplacerABF.getInstance().MIN_NETHER_GOLD_ORE);
					}
					if (OreReplacerABF.getInstance().REPLACING_DIAMOND == true) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[DIAMOND]  : "
								+ OreReplacerABF.getInstance().PROBABILITY_DIAMOND);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_DIAMOND   : "
								+ OreReplacerABF.getInstance().MAX_DIAMOND);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_DIAMOND   : "
								+ OreReplacerABF.getInstance().MIN_DIAMOND);
					}
					if (OreReplacerABF.getInstance().REPLACING_GOLD == true) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[GOLD]     : "
								+ OreReplacerABF.getInstance().PROBABILITY_GOLD);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_GOLD      : "
								+ OreReplacerABF.getInstance().MAX_GOLD);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_GOLD   : "
								+ OreReplacerABF.getInstance().MIN_GOLD);
					}
					if (OreReplacerABF.getInstance().REPLACING_IRON) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[IRON]     : "
								+ OreReplacerABF.getInstance().PROBABILITY_IRON);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_IRON      : "
								+ OreReplacerABF.getInstance().MAX_IRON);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_IRON   : "
								+ OreReplacerABF.getInstance().MIN_IRON);
					}
					if (OreReplacerABF.getInstance().REPLACING_COAL) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[COAL]     : "
								+ OreReplacerABF.getInstance().PROBABILITY_COAL);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_COAL      : "
								+ OreReplacerABF.getInstance().MAX_COAL);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_COAL   : "
								+ OreReplacerABF.getInstance().MIN_COAL);
					}
					if (OreReplacerABF.getInstance().REPLACING_LAPIS) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[LAPIS]    : "
								+ OreReplacerABF.getInstance().PROBABILITY_LAPIS);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_LAPIS     : "
								+ OreReplacerABF.getInstance().MAX_LAPIS);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_LAPIS   : "
								+ OreReplacerABF.getInstance().MIN_LAPIS);
					}
					if (OreReplacerABF.getInstance().REPLACING_REDSTONE) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[REDSTONE] : "
								+ OreReplacerABF.getInstance().PROBABILITY_REDSTONE);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_REDSTONE  : "
								+ OreReplacerABF.getInstance().MAX_REDSTONE);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_REDSTONE   : "
								+ OreReplacerABF.getInstance().MIN_REDSTONE);
					}
					if (OreReplacerABF.getInstance().REPLACING_EMERALD) {
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : Prb[EMERALD]  : "
								+ OreReplacerABF.getInstance().PROBABILITY_EMERALD);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MAX_EMERALD   : "
								+ OreReplacerABF.getInstance().MAX_EMERALD);
						sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : MIN_EMERALD   : "
								+ OreReplacerABF.getInstance().MIN_EMERALD);
					}
					// Printed whatever the flags are, as the last value before the confirmation.
					sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : INCREASING_CONSTANT : "
							+ OreReplacerABF.getInstance().PROBABILITY_INCREASING_CONSTANT);
					sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : reloaded!");
					return true;
				}

			}
			if (args[0].equals("toggle")) {
				if (sender.hasPermission("OreReplacerABF.toggle")) {
					
					// Flips the global flag in memory, and the message reports the new state.
					OreReplacerABF.getInstance().REPLACING = !OreReplacerABF.getInstance().REPLACING;
					
					sender.sendMessage(ChatColor.RED + "[OreReplacerABF] : toggle "+OreReplacerABF.getInstance().REPLACING);
					return true;
				}

			}
			if (args[0].equals("checker")) {
				if (sender.hasPermission("OreReplacerABF.checker")) {
						sender.sendMessage(ChatColor.STRIKETHROUGH + " -----------" + ChatColor.AQUA + " Players Suspected XRay "
								+ ChatColor.WHITE + ChatColor.STRIKETHROUGH + "-----------");
						// Only players whose getadv() list is non-empty are shown.
						for (pilapl pl : OreReplacerABFUtil.getInstance().listapilapl) {
							if (pl.getadv().size() > 0) {
								String msg = "";
								// Each entry is added with a red slash before it. For example,
								// name Steve with entries DIAMOND and GOLD gives
								// "&e>&fSteve&c/&eDIAMOND&c/&eGOLD".
								for (String ms : pl.getadv()) {
									msg = msg + "&c/&e" + ms;
								}
								sender.sendMessage(
										OreReplacerABFUtil.getInstance().color("&e>" + "&f" + pl.getnombrepl() + msg));
							}
						}
					return true;
				}else {
					sender.sendMessage(ChatColor.RED +" OreReplacerABF.checker " + "-> Not permissions!");
					return true;
				}
			}
			// Sent to anyone; no permission is checked.
			if (args[0].equals("help")) {
				sender.sendMessage(OreReplacerABFUtil.getInstance().color(help));
				return true;
			}

		}

		// Reached for any label when there are no arguments, so an alias still shows this listing.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.DARK_AQUA + "Realizado por: >>>> blockforge");
			sender.sendMessage(ChatColor.STRIKETHROUGH + " -----------" + ChatColor.AQUA + " List Commands OreReplaceABF "
					+ ChatColor.WHITE + ChatColor.STRIKETHROUGH + "-----------");
			sender.sendMessage(ChatColor.AQUA + "/OreReplacerABF " + ChatColor.GREEN + "reload" + ChatColor.GRAY + " Reload plugin");
			sender.sendMessage(ChatColor.AQUA + "/OreReplacerABF " + ChatColor.GREEN + "toggle" + ChatColor.GRAY + " Check Players off/on");
			sender.sendMessage(ChatColor.AQUA + "/OreReplacerABF " + ChatColor.GREEN + "checker" + ChatColor.GRAY + " inspected players suspected xray");
			sender.sendMessage(ChatColor.AQUA + "/OreReplacerABF " + ChatColor.GREEN + "help" + ChatColor.GRAY + " help");
			sender.sendMessage(OreReplacerABFUtil.getInstance().color(help));
			return true;
		}

		// Reached for an unknown subcommand, a denied reload or toggle, or an alias with
		// arguments. Returning false makes Bukkit show the command's usage text.
		return false;
	}

}

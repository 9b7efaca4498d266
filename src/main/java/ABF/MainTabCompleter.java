/*
 * Completes the first argument of /orereplacerabf from a fixed list of four subcommands, keeping
 * those that start with what was typed.
 */
package ABF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class MainTabCompleter implements  TabCompleter{
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
    	if ((cmd.getName().equalsIgnoreCase("orereplacerabf")) && (args.length == 1)) {
            return getList(args[0].toLowerCase());
        }
		// Returning null for other commands or later arguments leaves completion to Bukkit's
		// default behaviour.
		return null;
    }
    /**
     * For example, "re" gives [reload], and empty input matches all four, sorted as checker, help,
     * reload, toggle.
     */
    private List<String> getList(String substring) {
        String[] arguments = new String[] {"reload", "toggle", "checker", "help"};
        final List<String> tab = new ArrayList<>();
        for (final String s : arguments) {
            if (s.isEmpty()) {
                tab.add(s);
            } else if (s.startsWith(substring)) {
                tab.add(s);
            }
        }
        Collections.sort(tab);
        return tab;
    }
}

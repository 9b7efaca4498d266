// Stand-in for a Minecraft server, which cannot be had here: a console that loads the plug-in from
// plugin.yml as a server does, keeps two worlds in memory and turns typed lines into commands and
// block events. The lines are listed in README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
	private final PrintStream out;
	private final String pluginName;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<String, Memory> worlds = new HashMap<>();
	private final Map<String, Person> players = new HashMap<>();
	private final Sender console = new Sender("CONSOLE");

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ConsoleServer(PrintStream out) throws Exception {
		this.out = out;
		console.op = true;
		worlds.put("world", new Memory("world", Material.STONE));
		worlds.put("world_nether", new Memory("world_nether", Material.NETHERRACK));
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		pluginName = (String) description.get("name");
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
			commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), command.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("target/server/plugins", pluginName));
		out.println("Enabling " + pluginName + " v" + description.get("version"));
		plugin.onEnable();
	}

	/** Runs one console line. */
	public void handle(String line) {
		String[] w = line.split(" ", -1);
		switch (w[0]) {
		case "":
			break;
		case "op":
			player(w[1]).op = true;
			break;
		case "as":
			command(player(w[1]), Arrays.copyOfRange(w, 2, w.length));
			break;
		case "tab":
			PluginCommand command = getPluginCommand(w[1]);
			out.println(command.getTabCompleter().onTabComplete(console, command, w[1], Arrays.copyOfRange(w, 2, w.length)));
			break;
		case "set":
			block(w[1], w[2], w[3], w[4]).setType(Material.valueOf(w[5]));
			break;
		case "show":
			show(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			break;
		case "damage":
			callEvent(new BlockDamageEvent(block(w[2], w[3], w[4], w[5]), player(w[1])));
			break;
		case "break":
			BlockBreakEvent breaking = new BlockBreakEvent(block(w[2], w[3], w[4], w[5]), player(w[1]));
			callEvent(breaking);
			out.println(breaking.getBlock().getType());
			if (!breaking.isCancelled()) {
				breaking.getBlock().setType(Material.AIR);
			}
			break;
		case "place":
			BlockPlaceEvent placing = new BlockPlaceEvent(block(w[2], w[3], w[4], w[5]), player(w[1]));
			Material old = placing.getBlock().getType();
			placing.getBlock().setType(Material.valueOf(w[6]));
			callEvent(placing);
			if (placing.isCancelled()) {
				placing.getBlock().setType(old);
			}
			break;
		case "piston":
			List<Block> moved = new ArrayList<>();
			for (int i = 3; i + 2 < w.length; i += 3) {
				moved.add(block(w[2], w[i], w[i + 1], w[i + 2]));
			}
			callEvent(w[1].equals("extend") ? new BlockPistonExtendEvent(moved) : new BlockPistonRetractEvent(moved));
			break;
		case "explode":
			explode(block(w[1], w[2], w[3], w[4]));
			break;
		case "papi":
			out.println(PlaceholderAPI.setPlaceholders(player(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length))));
			break;
		default:
			command(console, w);
		}
	}

	private void command(CommandSender sender, String[] words) {
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			out.println("Unknown command: " + words[0]);
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	private void show(String world, int x, int y, int z) {
		for (int dx = -2; dx <= 2; dx++) {
			for (int dy = -2; dy <= 2; dy++) {
				for (int dz = -2; dz <= 2; dz++) {
					Material type = worlds.get(world).getBlockAt(x + dx, y + dy, z + dz).getType();
					if (type != Material.AIR && type != Material.STONE && type != Material.NETHERRACK) {
						out.println((x + dx) + " " + (y + dy) + " " + (z + dz) + " " + type);
					}
				}
			}
		}
	}

	private void explode(Block center) {
		List<Block> blast = new ArrayList<>();
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				for (int dz = -1; dz <= 1; dz++) {
					Block block = center.getRelative(dx, dy, dz);
					if (block.getType() != Material.AIR) {
						blast.add(block);
					}
				}
			}
		}
		EntityExplodeEvent explosion = new EntityExplodeEvent(blast);
		callEvent(explosion);
		if (!explosion.isCancelled()) {
			explosion.blockList().forEach(block -> block.setType(Material.AIR));
		}
	}

	private Block block(String world, String x, String y, String z) {
		return worlds.get(world).getBlockAt(Integer.parseInt(x), Integer.parseInt(y), Integer.parseInt(z));
	}

	private Person player(String name) {
		return players.computeIfAbsent(name, Person::new);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public boolean isPluginEnabled(String name) {
		// Always reports PlaceholderAPI as enabled, though no such plugin is loaded; a Bukkit
		// server answers by the plugins actually enabled.
		return name.equals(pluginName) || name.equals("PlaceholderAPI");
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/** Calls the handlers of the event's type, LOWEST priority first. */
	@Override
	public void callEvent(Event event) {
		List<Method> methods = new ArrayList<>(handlers.keySet());
		methods.sort(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()));
		for (Method method : methods) {
			boolean skip = method.getAnnotation(EventHandler.class).ignoreCancelled() && event.isCancelled();
			if (method.getParameterTypes()[0] == event.getClass() && !skip) {
				try {
					method.invoke(handlers.get(method), event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/** A world that is its ground block below y=64 and air above, but where a block was changed. */
	private static class Memory implements World {
		private final String name;
		private final Material ground;
		private final Map<Location, Material> changed = new HashMap<>();

		Memory(String name, Material ground) {
			this.name = name;
			this.ground = ground;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public Block getBlockAt(int x, int y, int z) {
			return new Spot(this, x, y, z);
		}
	}

	private static class Spot implements Block {
		private final Memory world;
		private final int x, y, z;

		Spot(Memory world, int x, int y, int z) {
			this.world = world;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public Material getType() {
			return world.changed.getOrDefault(getLocation(), y < 64 ? world.ground : Material.AIR);
		}

		@Override
		public void setType(Material type) {
			world.changed.put(getLocation(), type);
		}

		@Override
		public World getWorld() {
			return world;
		}

		@Override
		public Location getLocation() {
			return new Location(world, x, y, z);
		}

		@Override
		public Block getRelative(int modX, int modY, int modZ) {
			return new Spot(world, x + modX, y + modY, z + modZ);
		}
	}

	/** The console, with every permission; a player has none until op. */
	private class Sender implements CommandSender {
		private final String name;
		boolean op;

		Sender(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			// Colour codes are stripped before printing, whereas a real client shows them.
			out.println("[" + name + "] " + ChatColor.stripColor(message));
		}

		@Override
		public boolean hasPermission(String permission) {
			// Every permission follows op alone here; Bukkit also applies a permission's declared
			// default and any attachments.
			return op;
		}
	}

	private class Person extends Sender implements Player {
		Person(String name) {
			super(name);
		}
	}
}

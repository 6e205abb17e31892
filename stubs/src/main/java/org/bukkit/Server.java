/*
 * Drives the plug-in from text lines rather than a network, so each player is just a name with the
 * permissions listed when it joins.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server: loads the plug-in that plugin.yml names, then takes console lines (see README). */
public class Server {

	private class StandInPlayer implements Player {
		private final String name;
		private final List<String> permissions;

		StandInPlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public UUID getUniqueId() {
			// This is always the offline-mode UUID built from the name; an online-mode Bukkit
			// server uses account UUIDs instead.
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		public String getName() {
			return name;
		}

		public boolean isOnline() {
			return online.get(name) == this;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			// Only listed permissions count; Bukkit would also apply operator status and
			// permission defaults.
			return permissions.contains(permission);
		}

		public void kickPlayer(String message) {
			online.remove(name);
			System.out.println(name + " was kicked: " + message);
		}
	}

	final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private Map<String, Object> description;

	public static void main(String[] args) throws Exception {
		new Server().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	public void run(BufferedReader in) throws Exception {
		Bukkit.server = this;
		description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put(name.toString(), new Command(name.toString()));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			if (words.length > 1 && words[0].equals("join")) join(words[1], Arrays.asList(words).subList(2, words.length));
			else if (words.length > 1 && words[1].startsWith("/") && (online.containsKey(words[0]) || words[0].equals("CONSOLE"))) {
				CommandSender sender = online.containsKey(words[0]) ? online.get(words[0]) : console;
				Command command = getCommand(words[1].substring(1).toLowerCase());
				try {
					if (command == null) sender.sendMessage("Unknown command: " + words[1]);
					else command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
				} catch (RuntimeException e) {
					e.printStackTrace();
					sender.sendMessage("An internal error occurred while attempting to perform this command");
				}
			} else System.out.println("Unknown line: " + line);
		}
		plugin.onDisable();
	}

	private void join(String name, List<String> permissions) {
		Player player = new StandInPlayer(name, permissions);
		PlayerLoginEvent event = new PlayerLoginEvent(player);
		// Only the login event fires here; Bukkit also fires PlayerJoinEvent once a player gets
		// in.
		pluginManager.callEvent(event);
		if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) online.put(name, player);
		else System.out.println(name + " could not join: " + event.getKickMessage());
	}

	public String getPluginName() {
		return description.get("name").toString();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	OfflinePlayer getOfflinePlayer(String name) {
		return online.containsKey(name) ? online.get(name) : new StandInPlayer(name, Arrays.<String>asList());
	}
}

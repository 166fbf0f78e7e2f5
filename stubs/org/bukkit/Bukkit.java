// Stand-in for the Minecraft server and its Bukkit API: main() loads the plugin, reads console lines
// (see README) and prints what reaches the console or a player.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	public static final Map<String, Command> commands = new HashMap<>();
	private static final Map<String, Player> players = new HashMap<>();
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() { return pluginManager; }
	public static CommandSender getConsoleSender() { return Bukkit::print; }
	/**
	 * Matches the exact name, ignoring case; Bukkit's getPlayer also accepts a unique name prefix.
	 */
	public static Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
	/**
	 * Not a Bukkit method: prints a line with § colour codes stripped.
	 */
	public static void print(String line) { System.out.println(line.replaceAll("§.", "")); }

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		new File("plugins").mkdir();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(name, c.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] a = line.trim().split(" +");
			Player p = getPlayer(a[0]);
			try {
				if(a[0].equals("join")) {
					players.put(a[1].toLowerCase(), p = new Player(a[1], a.length > 2 && a[2].equals("op")));
					pluginManager.callEvent(new PlayerJoinEvent(p));
				}else if(a[1].startsWith("/")) {
					commands.get(a[1].substring(1).toLowerCase()).execute(p, a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
				}else if(a[1].equals("click-block")) {
					Material m = Material.valueOf(a[2]);
					pluginManager.callEvent(new PlayerInteractEvent(p, new Block(m, m == Material.SKULL ? new Skull(a.length > 3 ? a[3] : null) : null)));
				}else {
					pluginManager.callEvent(new InventoryClickEvent(p.getOpenInventory(), Integer.parseInt(a[2])));
				}
			}catch(Exception e) {
				print("Error in '" + line + "': " + e);
			}
		}
		plugin.onDisable();
	}
}

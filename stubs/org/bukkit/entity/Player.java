// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** Ops have every permission, others none; the UUID is the offline-mode one. */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private InventoryView view;

	public Player(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public Location getLocation() { return new Location(); }
	public boolean hasPermission(String permission) { return op; }
	/**
	 * A new inventory on each call; in Bukkit it is the player's lasting one.
	 */
	public Inventory getInventory() { return new Inventory(36, name); }
	/**
	 * Null with no menu open; in Bukkit it never is.
	 */
	public InventoryView getOpenInventory() { return view; }
	public void sendMessage(String message) { Bukkit.print("[" + name + "] " + message); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { Bukkit.print(name + " hears " + sound); }
	public void openInventory(Inventory inv) { view = new InventoryView(this, inv); Bukkit.print(name + " opens " + inv); }

	public void closeInventory() {
		if(view != null) Bukkit.print(name + " closes \"" + view.getTopInventory().getName() + "\"");
		view = null;
	}
}

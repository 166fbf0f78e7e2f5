// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Bukkit;

public class Inventory {
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) { items = new ItemStack[size]; this.name = name; }
	public String getName() { return name; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	/** Only players' inventories get items this way, and none is read back: shown only. */
	public void addItem(ItemStack item) { Bukkit.print(name + " receives " + item); }

	public String toString() {
		StringBuilder s = new StringBuilder("\"" + name + "\"");
		for(int i = 0; i < items.length; i++) if(items[i] != null) s.append("\n  slot ").append(i).append(": ").append(items[i]);
		return s.toString();
	}
}

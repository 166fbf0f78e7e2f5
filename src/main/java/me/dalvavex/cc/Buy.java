package me.dalvavex.cc;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The Cookie-Extras shop and the items of its menus. Slot 13 offers the 2x and slot 16 the 3x
 * multiplier, named "§6Kaufbar" while the player doesn't own it.
 */
public class Buy {

	/**
	 * Ownership is read from the config each time the shop opens. An entry without the key reads
	 * false, so the offer shows as Kaufbar.
	 */
	public static void buy(Player p) {
		String uuid = p.getUniqueId().toString();
		Inventory inv = Bukkit.createInventory(null, 27, "§eCookie-Extras");
		
		inv.setItem(13, createItemwLore(Material.GOLD_CHESTPLATE, Filemanager.cfg.getBoolean(uuid + ".Double") ? "§aGekauft" : "§6Kaufbar", 0, "§e2x Multiplikator", "§8Preis: 1500"));
		inv.setItem(16, createItemwLore(Material.GOLD_CHESTPLATE, Filemanager.cfg.getBoolean(uuid + ".Tripple") ? "§aGekauft" : "§6Kaufbar", 0, "§e3x Multiplikator", "§8Preis: 7500"));
		p.openInventory(inv);
	}
	
	public static ItemStack createItem(Material material, String name, int data) {
		// The data value is cast to short, so values outside its range wrap: 65536 becomes 0.
		ItemStack item = new ItemStack(material, 1, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack createItemwLore(Material material, String name, int data, String lore1, String lore2) {
		ItemStack item = createItem(material, name, data);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore1, lore2));
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * A dye: its data value gives the colour (1 red, 10 lime). Lore is set only where it is given.
	 */
	public static ItemStack createDye(String name, int data, String lore1, String lore2) {
		// A plain dye comes only when both lores are null; a single null lore still becomes a null
		// line in the list.
		if(lore1 == null && lore2 == null) {
			return createItem(Material.INK_SACK, name, data);
		}
		return createItemwLore(Material.INK_SACK, name, data, lore1, lore2);
	}
	
}

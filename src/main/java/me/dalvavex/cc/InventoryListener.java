/*
 * Runs the chest-menu shop by matching inventory titles and item display names. In the
 * Cookie-Extras menu, an item named Kaufbar in slot 13 or 16 opens a nine-slot confirm menu for
 * the 2x or 3x multiplier. In a confirm menu, Zurück calls Buy.buy and Abbrechen closes the view.
 * Kaufen checks the stored balance against 1500 or 7500, then sets Double or Tripple and deducts
 * the price. Every click in these menus is cancelled, so items cannot be taken out.
 */
package me.dalvavex.cc;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryListener implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Any exception, such as a null current item or meta when an empty slot or the area
		// outside the window is clicked, ends the handler without a message.
		try {
			Player p = (Player) e.getWhoClicked();
			// startsWith lets the extras menu title carry more text after the prefix, while the
			// confirm menus below are matched exactly.
			if(e.getInventory().getName().startsWith("§eCookie-Extras")) {
				e.setCancelled(true);
				if(e.getSlot() == 13) {
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Kaufbar")) {
						// Slot 0 holds the back door and slots 3 and 5 the cancel and buy dyes;
						// the handlers below react to their display names, not their slots.
						Inventory inv = Bukkit.createInventory(null, 9, "§e2x Multiplikator kaufen?");
						
						inv.setItem(0, Buy.createItem(Material.IRON_DOOR, "§7Zurück", 0));
						inv.setItem(8, Buy.createItemwLore(Material.GOLD_CHESTPLATE, "§e2x Multiplikator", 0, "§7Gibt dir doppelt so viele Cookies", "§7wie normal! §8Preis: 1500"));
						inv.setItem(3, Buy.createDye("§cAbbrechen", 1, null, null));
						inv.setItem(5, Buy.createDye("§aKaufen", 10, null, null));
						p.openInventory(inv);
					}
				}else if(e.getSlot() == 16) {
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Kaufbar")) {
						Inventory inv = Bukkit.createInventory(null, 9, "§e3x Multiplikator kaufen?");
						
						inv.setItem(0, Buy.createItem(Material.IRON_DOOR, "§7Zurück", 0));
						inv.setItem(8, Buy.createItemwLore(Material.GOLD_CHESTPLATE, "§e3x Multiplikator", 0, "§7Gibt dir dreifach so viele Cookies", "§7wie normal! §8Preis: 7500"));
						inv.setItem(3, Buy.createDye("§cAbbrechen", 1, null, null));
						inv.setItem(5, Buy.createDye("§aKaufen", 10, null, null));
						p.openInventory(inv);
					}else {
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 2);
					}
				}
			}else if(e.getInventory().getName().equals("§e2x Multiplikator kaufen?")) {
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Zurück")) {
					Buy.buy(p);
					p.playSound(p.getLocation(), Sound.DIG_STONE, 1, 2);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cAbbrechen")) {
					e.getView().close();
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 2);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aKaufen")) {
					if(Filemanager.getCookies(p.getUniqueId().toString()) >= 1500) {
						// The flag is only set in memory here; removeCookies then saves cfg, which
						// writes the flag and the reduced balance together.
						Filemanager.cfg.set(p.getUniqueId().toString() + ".Double", true);
						e.getView().close();
						p.sendMessage(CC.pr + "Du hast den zweifachen Multiplikator gekauft!");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						Filemanager.removeCookies(p.getUniqueId().toString(), 1500);
					}else {
						e.getView().close();
						p.sendMessage(CC.pr + "Du brauchst §e1500 Cookies §7um das zu kaufen!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 2);
					}
				}
			}else if(e.getInventory().getName().equals("§e3x Multiplikator kaufen?")) {
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Zurück")) {
					Buy.buy(p);
					p.playSound(p.getLocation(), Sound.DIG_STONE, 1, 2);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cAbbrechen")) {
					e.getView().close();
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 2);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aKaufen")) {
					// Same flow as the 2x purchase, with a price of 7500 and the Tripple flag,
					// which addCookie checks before Double.
					if(Filemanager.getCookies(p.getUniqueId().toString()) >= 7500) {
						Filemanager.cfg.set(p.getUniqueId().toString() + ".Tripple", true);
						e.getView().close();
						p.sendMessage(CC.pr + "Du hast den dreifachen Multiplikator gekauft!");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						Filemanager.removeCookies(p.getUniqueId().toString(), 7500);
					}else {
						e.getView().close();
						p.sendMessage(CC.pr + "Du brauchst §e7500 Cookies §7um das zu kaufen!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 2);
					}
				}
			}
		}catch(Exception e1) {}
	}
	
}

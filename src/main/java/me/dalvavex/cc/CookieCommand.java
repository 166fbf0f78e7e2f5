/*
 * Handles the /cookie command for players by branching on argument count. No arguments shows the
 * stored cookie balance. One argument starts the buy flow, or, for cookie.admin holders, gives the
 * cookie head or shows help. Two arguments let admins reset an online player's cookies, and more
 * arguments show a help text that matches the player's permission. Balances and resets go through
 * Filemanager, keyed by the player's UUID string.
 */
package me.dalvavex.cc;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Handles /cookie. Only players get a reply; for them it returns true.
 */
public class CookieCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// Guards against the executor being bound to another command name; a mismatch still
			// returns true with no reply.
			if(command.getName().equalsIgnoreCase("cookie")) {
				if(args.length == 0) {
					p.sendMessage(CC.pr + "Du hast " + "§c" + Filemanager.getCookies(p.getUniqueId().toString()) + " §7Cookies!");
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
				}else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("buy")) {
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 2);
						// Rereads cookies.yml from disk into cfg before the buy flow; the writers
						// in Filemanager and JoinListener save right after each change, so the
						// file and cfg agree.
						Filemanager.loadFile();
						Buy.buy(p);
					}else {
						// Any other single argument is admin-only; a player without cookie.admin
						// gets no reply.
						if(p.hasPermission("cookie.admin")) {
							if(args[0].equalsIgnoreCase("head")) {
								// Data value 3 selects the player-head variant of the skull item,
								// and the owner name set below decides whose skin it shows.
								ItemStack item = new ItemStack(Material.SKULL_ITEM,1,(short)3);
								SkullMeta meta = (SkullMeta) item.getItemMeta();
								meta.setOwner("QuadratCookie");
								meta.setDisplayName("§7x §eCookie-Head §7x Setzen");
								item.setItemMeta(meta);
								p.getInventory().addItem(item);
								p.sendMessage(CC.pr + "Du hast den Cookie-Head erhalten!");
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							}else {
								p.sendMessage(CC.pr + "CookieClicker - Hilfe");
								p.sendMessage(CC.pr + "§e/cookie §7- Zeigt dir deine Cookies an");
								p.sendMessage(CC.pr + "§e/cookie buy §7- Kaufe Extras!");
								p.sendMessage(CC.pr + "§e/cookie head §7- Gibt dir den Cookie-Head");
								p.sendMessage(CC.pr + "§e/cookie reset <Spieler> §7- Resetet die Cookies eines Spielers");
								p.sendMessage(CC.pr + "CookieClicker - Hilfe");
								p.playSound(p.getLocation(), Sound.BURP, 1, 1);
							}
						}
					}
				}else if(args.length == 2) {
					// Both the permission and the word reset are required; otherwise the command
					// ends without a reply.
					if(p.hasPermission("cookie.admin") && args[0].equalsIgnoreCase("reset")) {
						// Bukkit.getPlayer matches online players only, so an offline name reaches
						// the not-online branch.
						Player t = Bukkit.getPlayer(args[1]);
						if(t != null) {
							Filemanager.resetCookies(t.getUniqueId().toString());
							p.sendMessage(CC.pr + "Du hast die Cookies von §e" + t.getName() + " §7zurückgesetzt");
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							t.sendMessage(CC.pr + "Deine Cookies wurden zurückgesetzt.");
							t.playSound(t.getLocation(), Sound.BURP, 1, 1);
						}else {
							p.sendMessage(CC.pr + "Der Spieler §e" + args[1] + " §7ist nicht online!");
							p.playSound(p.getLocation(), Sound.BURP, 1, 1);
						}
					}
				}else {
					if(p.hasPermission("cookie.admin")) {
						p.sendMessage(CC.pr + "CookieClicker - Hilfe");
						p.sendMessage(CC.pr + "§e/cookie - Zeigt dir deine Cookies an");
						p.sendMessage(CC.pr + "§e/cookie head - Gibt dir den Cookie-Head");
						p.sendMessage(CC.pr + "§e/cookie reset <Spieler> - Resetet die Cookies eines Spielers");
						p.sendMessage(CC.pr + "CookieClicker - Hilfe");
						p.playSound(p.getLocation(), Sound.BURP, 1, 1);
					}else {
						p.sendMessage(CC.pr + "CookieClicker - Hilfe");
						p.sendMessage(CC.pr + "§e/cookie §7- Zeigt dir deine Cookies an");
						p.sendMessage(CC.pr + "§e/cookie buy §7- Kaufe Extras!");
						p.sendMessage(CC.pr + "CookieClicker §7- Hilfe");
					}
				}
			}
			return true;
		}
		
		// Returning false makes the server print the command's usage text.
		return false;
	}

}

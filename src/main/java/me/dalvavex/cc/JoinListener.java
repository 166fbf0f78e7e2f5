/*
 * On join, creates a cookies.yml entry for a player who has none, with zero cookies and both
 * multipliers off, and saves it; existing entries are left unchanged.
 */
package me.dalvavex.cc;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(!Filemanager.exists(p.getUniqueId().toString())) {
			Filemanager.cfg.set(p.getUniqueId().toString() + ".Cookies", "0");
			Filemanager.cfg.set(p.getUniqueId().toString() + ".Double", false);
			Filemanager.cfg.set(p.getUniqueId().toString() + ".Tripple", false);
			Filemanager.saveCfg();
		}
	}

}

package me.dalvavex.cc;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Earns cookies: a click on a placed Cookie-Head, a skull owned by QuadratCookie, adds cookies
 * through Filemanager.addCookie.
 */
public class InteractListener implements Listener{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		// An air click gives a null block. The type is checked before the cast, and equals on the
		// literal lets an ownerless skull fall through.
		if(b != null && b.getType() == Material.SKULL && "QuadratCookie".equals(((Skull) b.getState()).getOwner())) {
			Filemanager.addCookie(p.getUniqueId().toString());
			p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
		}
	}

}

// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerInteractEvent {
	private final Player player;
	private final Block block;

	public PlayerInteractEvent(Player player, Block block) { this.player = player; this.block = block; }
	public Player getPlayer() { return player; }
	/** Null for a click in the air. */
	public Block getClickedBlock() { return block; }
}

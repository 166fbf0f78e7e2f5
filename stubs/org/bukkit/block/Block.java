// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;
	private final Object state;

	public Block(Material type, Object state) { this.type = type; this.state = state; }
	public Material getType() { return type; }
	/**
	 * Null for non-skull blocks; Bukkit's getState never is.
	 */
	public Object getState() { return state; }
}

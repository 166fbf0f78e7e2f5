// Stand-in for the Bukkit API.
package org.bukkit.block;

public class Skull {
	private final String owner;

	public Skull(String owner) { this.owner = owner; }
	public String getOwner() { return owner; }
}

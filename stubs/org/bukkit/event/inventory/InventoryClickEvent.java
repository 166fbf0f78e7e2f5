// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final InventoryView view;
	private final int slot;

	public InventoryClickEvent(InventoryView view, int slot) { this.view = view; this.slot = slot; }
	public Player getWhoClicked() { return view.getPlayer(); }
	public Inventory getInventory() { return view.getTopInventory(); }
	public InventoryView getView() { return view; }
	public int getSlot() { return slot; }
	/**
	 * Always the top inventory; Bukkit reads the slot actually clicked.
	 */
	public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }
	/** No cursor takes the item here: nothing to cancel. */
	public void setCancelled(boolean cancel) {}
}

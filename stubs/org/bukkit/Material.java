// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { STONE, SKULL, SKULL_ITEM, IRON_DOOR, GOLD_CHESTPLATE, INK_SACK }

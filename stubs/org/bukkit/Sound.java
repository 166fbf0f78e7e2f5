// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound { NOTE_PLING, NOTE_STICKS, CHEST_OPEN, BURP, ANVIL_LAND, DIG_STONE, LEVEL_UP }

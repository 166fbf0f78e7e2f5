/*
 * Keeps all cookie data in plugins/CookieClicker/cookies.yml, with one section per player UUID
 * holding Cookies, Double and Tripple keys, in the shared static cfg. Every method that changes a
 * balance writes the whole file back at once.
 */
package me.dalvavex.cc;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Filemanager {

	public static File folder = new File("plugins", "CookieClicker");
	public static File file = new File("plugins/CookieClicker", "cookies.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean exists(String uuid) {
		return cfg.contains(uuid);
	}
	
	public static void addCookie(String uuid) {
		int cookies = getCookies(uuid);
		
		// Tripple is tested before Double, so a player who owns both gets +3 per call; for
		// example, 10 cookies with only Double becomes 12.
		if(cfg.getBoolean(uuid + ".Tripple")) {
			int finalCookies = cookies + 3;
			cfg.set(uuid + ".Cookies", finalCookies);
			saveCfg();
		}else if(cfg.getBoolean(uuid + ".Double")) {
			int finalCookies = cookies + 2;
			cfg.set(uuid + ".Cookies", finalCookies);
			saveCfg();
		}else {
			cookies += 1;
			cfg.set(uuid + ".Cookies", cookies);
			saveCfg();
		}
	}
	
	public static void removeCookies(String uuid, int amount) {
		// No floor is applied here; the shown callers check the balance before removing.
		if(exists(uuid)) {
			int cookies = getCookies(uuid);
			int finalCookies = cookies -amount;
			cfg.set(uuid + ".Cookies", finalCookies);
			saveCfg();
		}
	}
	
	public static void resetCookies(String uuid) {
		if(exists(uuid)) {
			cfg.set(uuid + ".Cookies", "0");
			saveCfg();
		}
	}
	
	public static int getCookies(String uuid) {
		// A missing entry reads as 0.
		return cfg.getInt(uuid + ".Cookies");
	}
	
	public static void loadFile() {
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
}

/*
 * Plugin entry point: on enable it makes sure the CookieClicker folder and cookies.yml exist,
 * registers the join, interact and inventory listeners and the /cookie executor, then logs a start
 * message; on disable it only logs.
 */
package me.dalvavex.cc;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class CC extends JavaPlugin{

	/**
	 * Chat prefix that every player and console message of the plugin starts with.
	 */
	public static String pr = "§7[§eCookieClicker§7] ";
	
	public void onEnable() {
		
		if(!Filemanager.folder.exists()) {
			Filemanager.folder.mkdir();
		}
		
		if(!Filemanager.file.exists()) {
			try {
				Filemanager.file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new InteractListener(), this);
		Bukkit.getPluginManager().registerEvents(new InventoryListener(), this);
		this.getCommand("cookie").setExecutor(new CookieCommand());
		
		Bukkit.getConsoleSender().sendMessage(pr + "§aDas Plugin wurde gestartet! §8| Plugin by PluginAuthor");
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(pr + "§cDas Plugin wurde gestoppt! §8| Plugin by PluginAuthor");
	}
	
}

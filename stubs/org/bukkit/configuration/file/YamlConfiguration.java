// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or empty file loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try(Reader in = new FileReader(file)) {
			Map<String, Object> map = new Yaml().load(in);
			if(map != null) cfg.root = map;
		}catch(IOException e) {}
		return cfg;
	}
}

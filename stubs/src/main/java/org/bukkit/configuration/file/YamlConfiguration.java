/*
 * Nested sections stay plain maps here, where Bukkit builds ConfigurationSection objects.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YamlConfiguration, read by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Map<String, Object> values = new Yaml().load(reader);
			if (values != null) config.values.putAll(values);
		} catch (NoSuchFileException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}
}

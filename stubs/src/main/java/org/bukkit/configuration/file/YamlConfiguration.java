/*
 * Loads a file or reader through SnakeYAML and saves with a comment header; a read or parse error
 * throws here, while the server API's loadConfiguration(File) logs it and goes on.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server API's YamlConfiguration; SnakeYAML reads and writes the YAML.
 */
public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) {
			return new YamlConfiguration();
		}
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Object root = new Yaml().load(reader);
		if (root instanceof Map) {
			config.values = textKeys((Map<?, ?>) root);
		}
		return config;
	}

	/** The header as comment lines when copyHeader is on, then the values in block style. */
	@Override
	public String saveToString() {
		StringBuilder out = new StringBuilder();
		if (options().copyHeader && options().header != null) {
			options().header.lines().forEach(line -> out.append(("# " + line).stripTrailing()).append('\n'));
			out.append('\n');
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return values.isEmpty() ? out.toString() : out.append(new Yaml(style).dump(values)).toString();
	}

	private static Map<String, Object> textKeys(Map<?, ?> map) {
		Map<String, Object> out = new LinkedHashMap<>();
		map.forEach((key, value) -> out.put(String.valueOf(key), value instanceof Map ? textKeys((Map<?, ?>) value) : value));
		return out;
	}
}

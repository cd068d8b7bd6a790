package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server API's FileConfiguration: nested values read by dotted path, falling back
 * to defaults. Keys are kept as text, so a YAML key 1 is read as "1".
 */
public abstract class FileConfiguration {

	protected Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = defaults;
		for (int i = 0; i < keys.length - 1; i++) {
			section = child(section, keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults.values;
	}

	public boolean getBoolean(String path) {
		return get(path, Boolean.class, false);
	}

	public int getInt(String path) {
		return get(path, Number.class, 0).intValue();
	}

	public double getDouble(String path) {
		return get(path, Number.class, 0).doubleValue();
	}

	/**
	 * Writes the values, with the defaults the file lacks when copyDefaults is on, creating missing
	 * folders.
	 */
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			merge(values, defaults);
		}
		Path path = file.toPath().toAbsolutePath();
		Files.createDirectories(path.getParent());
		Files.writeString(path, saveToString(), StandardCharsets.UTF_8);
	}

	public abstract String saveToString();

	private <T> T get(String path, Class<T> type, T fallback) {
		for (Map<String, Object> tree : List.of(values, defaults)) {
			Object node = tree;
			for (String key : path.split("\\.")) {
				node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
			}
			if (type.isInstance(node)) {
				return type.cast(node);
			}
		}
		return fallback;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> child(Map<String, Object> section, String key) {
		if (!(section.get(key) instanceof Map)) {
			section.put(key, new LinkedHashMap<String, Object>());
		}
		return (Map<String, Object>) section.get(key);
	}

	/** Adds what from holds and into lacks; a value already in into wins. */
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		from.forEach((key, value) -> {
			if (value instanceof Map) {
				if (!into.containsKey(key)) {
					into.put(key, new LinkedHashMap<String, Object>());
				}
				if (into.get(key) instanceof Map) {
					merge((Map<String, Object>) into.get(key), (Map<String, Object>) value);
				}
			} else {
				into.putIfAbsent(key, value);
			}
		});
	}
}

/*
 * Loads one YAML file under the Core plugin's data folder into a flat map, lets callers read and
 * change entries, and writes the whole map back on save. Lookups use top-level keys only, so a
 * path such as 'Core.prefix' is one literal key, not nested sections.
 */
package de.jallabex.core.utils.ymlhelper;

import de.jallabex.core.Core;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfig {

    private final File file;
    private Map<String, Object> values = new HashMap<>();

    public YamlConfig(String path, String name) {
        this.file = new File(new File(Core.getInstance().getDataFolder(), path), name + ".yml");

        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                // SnakeYAML returns null for an empty file, so the empty map is kept in that case.
                values = Optional.<Map<String, Object>>ofNullable(new Yaml().load(reader)).orElse(values);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public boolean exsistPath(String path) { return values.containsKey(path); }

    public void set(String path, Object value) { values.put(path, value); }

    public <T> T getOrDefault(String path, Class<T> type, T def) {
        Object value = values.get(path);
        // A missing key or a value of another type gives the default, e.g. an Integer read as
        // String.
        return type.isInstance(value) ? type.cast(value) : def;
    }

    public void save() {
        // Creates missing parent folders, so the first save of a new file works.
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Keeps one YAML file, plugins/Invs/config.yml, in static fields shared across the program. The
 * constructor creates the file if it is absent and loads it. It must run before get, contains or
 * set, which read those fields.
 */
package at.dranotro.invs.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private static File file;
    private static YamlConfiguration config;

    public Config() {
        file = new File("plugins/Invs", "config.yml");
        if(!file.exists()){
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static Object get(String path) {
        return config.get(path);
    }

    public static boolean contains(String path) {
        return config.contains(path);
    }

    public static void set(String path, Object value) throws IOException {
        config.set(path, value);
        // Every set writes the whole file at once.
        config.save(file);
    }
}

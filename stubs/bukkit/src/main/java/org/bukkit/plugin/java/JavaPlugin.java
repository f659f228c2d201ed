// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in's main class; the server makes it through the plug-in's PluginClassLoader. */
public abstract class JavaPlugin implements Plugin {
    private final PluginClassLoader loader;
    private FileConfiguration config;

    protected JavaPlugin() {
        loader = (PluginClassLoader) getClass().getClassLoader();
    }

    @Override
    public final String getName() {
        return loader.getName();
    }

    public final Server getServer() {
        return loader.getServer();
    }

    public final File getDataFolder() {
        return loader.getDataFolder();
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** The command of that name from this plug-in's plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        PluginCommand command = getServer().getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    /** plugins/NAME/config.yml, falling back to the jar's config.yml for the keys that the file lacks. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                File file = new File(getDataFolder(), "config.yml");
                if (file.exists()) {
                    try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                        config.load(reader);
                    }
                }
                URL defaults = loader.findResource("config.yml");
                if (defaults != null) {
                    FileConfiguration fallback = new FileConfiguration();
                    try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
                        fallback.load(reader);
                    }
                    config.setDefaults(fallback);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the config of " + getName(), e);
            }
        }
        return config;
    }

    /** Writes the values that the config holds, not its defaults, to plugins/NAME/config.yml. */
    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save the config of " + getName(), e);
        }
    }

    /** Copies the jar's config.yml to plugins/NAME/config.yml when that file is missing. */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        URL defaults = loader.findResource("config.yml");
        if (file.exists() || defaults == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = defaults.openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save the default config of " + getName(), e);
        }
    }
}

// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** The loaded plug-in of that name, or null. */
    Plugin getPlugin(String name);

    /** Registers every method of the listener marked @EventHandler. */
    void registerEvents(Listener listener, Plugin plugin);
}

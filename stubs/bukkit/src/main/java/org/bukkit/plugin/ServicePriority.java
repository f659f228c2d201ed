// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.plugin;

public enum ServicePriority {
    Normal
}

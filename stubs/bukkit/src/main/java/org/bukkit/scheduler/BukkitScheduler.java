// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task once, the given number of ticks (20 a second) from now; returns the task's id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

    /** Removes the task with that id, if it has not run yet. */
    void cancelTask(int taskId);
}

/*
 * Cancels every player drop event it receives, keeping the item with the player.
 */
package me.Lorvitro;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class CancelarDrop implements Listener {

	@EventHandler
	public void dropar(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}

}

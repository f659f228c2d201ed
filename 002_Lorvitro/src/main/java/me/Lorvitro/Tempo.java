/*
 * Drops one configured item at the stored MinerDrop spot, then schedules the forceminerdrop
 * command to run again, so each run starts the next and drops repeat every Drop.Delay seconds.
 * State is static: plugin is set once by the constructor, and proximo holds the pending task id.
 */
package me.Lorvitro;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class Tempo implements Listener {

   public static Main plugin;
   // The one pending drop: a new run of forceminerdrop replaces it, so only one cycle runs.
   static int proximo = -1;

      
   public Tempo(Main instance) {
	   
	   plugin = instance;
       
  	}
   
       public static void Rodar() {
    	   
    	// Without a stored spot nothing is dropped or scheduled, so the repeating cycle ends here.
    	if(!(plugin.getConfig().contains("MinerDrop"))) {
    		
    		plugin.getServer().getConsoleSender().sendMessage("§3[F_MinerDrop] §cLocal do drop nao setado.");
    		return;
    		
    	}
    	   
	    double x = plugin.getConfig().getDouble("MinerDrop.X");
	    double y = plugin.getConfig().getDouble("MinerDrop.Y");
	    double z = plugin.getConfig().getDouble("MinerDrop.Z");
	    float pitch = (float) plugin.getConfig().getDouble("MinerDrop.Pitch");
	    float yaw = (float) plugin.getConfig().getDouble("MinerDrop.Yaw");
	    World w = Bukkit.getServer().getWorld(plugin.getConfig().getString("MinerDrop.Mundo"));
	    
		// Drop.Item is a numeric material id, looked up with Material.getMaterial(int).
		int material = plugin.getConfig().getInt("Drop.Item");
		ItemStack drop = new ItemStack(Material.getMaterial(material));
	    
		Location local = new Location(w, x, y, z);
		local.setPitch(pitch);
		local.setYaw(yaw);
			
		w.dropItem(local, drop);
		
	    // Seconds become ticks at 20 per second, so a delay of 30 waits 600 ticks.
	    int delay = plugin.getConfig().getInt("Drop.Delay");
		
       	// Agenda o proximo drop executando o comando de novo apos o delay (em segundos)
       	Bukkit.getScheduler().cancelTask(proximo);
       	proximo = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		
            public void run() {
            	
				 // Goes back through Main.onCommand, which calls Rodar again.
				 Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "forceminerdrop");
				
			  }
			  	
		   }, delay * 20L);
		
	
    }
	
}

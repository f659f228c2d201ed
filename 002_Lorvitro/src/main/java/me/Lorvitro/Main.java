/*
 * Enables the drop plugin. At startup it registers Main itself, CancelarDrop and a Tempo listener,
 * and the Tempo constructor stores this plugin for Tempo's static drop logic. The forceminerdrop
 * command runs Tempo.Rodar, which drops an item and keeps repeating itself. The setminerdrop
 * command writes the sender's position under MinerDrop in the config, the section Rodar reads.
 * Both commands share the F_MineDrop permission and the Mensagens config texts.
 */
package me.Lorvitro;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	public void onEnable() {
		 
		 getServer().getConsoleSender().sendMessage("§3[MinerDrop] §bPlugin ligado.");
		 getServer().getConsoleSender().sendMessage("§3[MinerDrop] §bCriador: §8ExemploLoja/ExemploAutor");
		 
		 Bukkit.getPluginManager().registerEvents(this, this);
		 Bukkit.getPluginManager().registerEvents(new CancelarDrop(), this);
		 // Must run before any forceminerdrop, since Rodar reads the plugin field this constructor
		 // sets.
		 Bukkit.getPluginManager().registerEvents(new Tempo(this), this);
		 saveConfig();
		
	 }
	
	public void onDisable() {
		
		 getServer().getConsoleSender().sendMessage("§3[MinerDrop] §bPlugin desligado.");
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("forceminerdrop")){
			
			if(!(sender.hasPermission("F_MineDrop"))){
				
				// Config text uses & for colour codes, which are turned into Bukkit's § codes
				// here.
				sender.sendMessage(getConfig().getString("Mensagens.SemPermissao").replace("&", "§"));
				return true;
				
			}
			
			// Each run drops now and schedules the next one in place of any still pending, so
			// only one repeating drop chain runs.
			Tempo.Rodar();
				
		}
			
	    if(cmd.getName().equalsIgnoreCase("setminerdrop")){
	    	
	    	// Only a player has a location to store
	    	if (!(sender instanceof Player)) {
	    		return true;
	    	}
	    	Player p = (Player)sender;
	    	
			if(!(p.hasPermission("F_MineDrop"))){
				
				p.sendMessage(getConfig().getString("Mensagens.SemPermissao").replace("&", "§"));
				return true;
				
			}
	    	
			// Creating the MinerDrop section is what lets Rodar pass its contains check.
			getConfig().set("MinerDrop.Mundo", p.getLocation().getWorld().getName());
			getConfig().set("MinerDrop.X", p.getLocation().getX());
	      	getConfig().set("MinerDrop.Y", p.getLocation().getY());
			getConfig().set("MinerDrop.Z", p.getLocation().getZ());
			getConfig().set("MinerDrop.Pitch", p.getLocation().getPitch());
			getConfig().set("MinerDrop.Yaw", p.getLocation().getYaw());
			saveConfig();
			p.sendMessage(getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
	    	
	      	}
	    	// Returning true for every command keeps Bukkit from printing the usage text.
	    	return true;
		
	 }
	
}

/*
 * Bukkit plugin entry point that logs start and stop to the console, registers itself and a Tempo
 * listener, and handles two commands. forceminerdrop calls Tempo.Rodar() after a permission check.
 * setminerdrop saves the player's world, position, pitch and yaw under MinerDrop in the config.
 */
package me.Lorvitro;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{  

	@Override
	public void onEnable() {
		getServer().getConsoleSender().sendMessage("§3[MinerDrop] §bPlugin ligado.");
		getServer().getConsoleSender().sendMessage("§3[MinerDrop] §bCriador: §8Autor/Exemplo");
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new Tempo(this), this);
		saveConfig();
	}

	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage("§3[MinerDrop] §bPlugin desligado.");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		
	    if (cmd.getName().equalsIgnoreCase("forceminerdrop")) {
	    	if (! sender.hasPermission("F_MineDrop")) {
	    		// Turns & codes in the configured message into § colour codes.
	    		sender.sendMessage(getConfig().getString("Mensagens.SemPermissao").replace("&", "§"));
				return true;
			}
	    	// After running, control falls through to the final return.
	    	Tempo.Rodar();
		}
	    
	    if (cmd.getName().equalsIgnoreCase("setminerdrop")) {
	    	// Only a player has a location to store
	    	if (! (sender instanceof Player)) {
	    		return true;
	    	}
	    	Player p = (Player) sender;
	    	if (! p.hasPermission("F_MineDrop")) {
	    		p.sendMessage(getConfig().getString("Mensagens.SemPermissao").replace("&", "§"));
				return true;
			}
	    	// Each set only changes the in-memory config until saveConfig below writes it to disk.
	    	getConfig().set("MinerDrop.Mundo", p.getLocation().getWorld().getName());
	    	getConfig().set("MinerDrop.X", p.getLocation().getX());
	    	getConfig().set("MinerDrop.Y", p.getLocation().getY());
	    	getConfig().set("MinerDrop.Z", p.getLocation().getZ());
	    	getConfig().set("MinerDrop.Pitch", p.getLocation().getPitch());
	    	getConfig().set("MinerDrop.Yaw", p.getLocation().getYaw());
	    	saveConfig();
	    	p.sendMessage(getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
	    }
	    
		// Returning true on every path means Bukkit never shows the command's usage text.
		return true;
	}

}

/*
 * Looks up a Vault economy provider into a static field, writes the default config, and registers
 * Menu and Shop as event listeners and as executors for the hats and hatshop commands.
 */
package me.Lorvitro;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	
    public static Permission perm = null;
    public static Economy money = null;
    public static ArrayList<String> hat = new ArrayList<String>();
    
    public void onEnable() {
    	
    // Runs before config and registration, so a missing Vault triggers shutdown first.
    setupEconomy();
    getServer().getConsoleSender().sendMessage("§3[F_Hats] §bPlugin ligado.");
    getServer().getConsoleSender().sendMessage("§3[F_Hats] §bCriador: §8HatAuthor");
    
    saveDefaultConfig();
    
    PluginManager pm = Bukkit.getPluginManager();
    
    pm.registerEvents(new Menu(this), this);
    pm.registerEvents(new Shop(this), this);
    
    // A new Menu instance, separate from the listener registered above; the same holds for Shop
    // below.
    getCommand("hats").setExecutor(new Menu(this));
    getCommand("hatshop").setExecutor(new Shop(this));
    
    }
    
    private boolean setupEconomy()
    {
    // Without Vault the whole server is stopped, not just this plugin.
    if (getServer().getPluginManager().getPlugin("Vault") == null) {
			getServer().getConsoleSender().sendMessage("§bVault nao encontrado, desligando servidor.");
			Bukkit.shutdown();
			return true;
		}
    	
      RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
      // Vault is present but no economy plugin is registered, so money stays null.
      if (rsp == null)
      {
        return false;
      }
      money = rsp.getProvider();
      return money != null;
    }
    
    public void onDisable() {
    getServer().getConsoleSender().sendMessage("§3[F_Hats] §bPlugin desligado.");
    }
}

/*
 * Starts the plugin by looking up an economy provider through Vault's services manager and storing
 * it in the shared static money field. It then writes the default config and registers Menu and
 * Shop both as event listeners and as executors for the hats and hatshop commands.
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
	/**
	 * Shared with Shop, which checks balances and charges purchases through it; stays null when no
	 * Economy provider is registered.
	 */
	public static Economy money = null;
	public static ArrayList<String> hat = new ArrayList<String>();

	public void onEnable()
	{
		// Runs first so money is set before any shop click can use it; the returned boolean is
		// ignored here.
		setupEconomy();

		getServer().getConsoleSender().sendMessage("§2[F_Hats] §aPlugin ligado.");
		getServer().getConsoleSender().sendMessage("§2[F_Hats] §aCriador: §8HatCrafter");
		this.saveDefaultConfig();

		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new Menu(this), this);
		pm.registerEvents(new Shop(this), this);

		// Fresh Menu and Shop objects are built for the commands, separate from the listener
		// instances registered above.
		getCommand("hats").setExecutor(new Menu(this));
		getCommand("hatshop").setExecutor(new Shop(this));
	}

	private boolean setupEconomy()
	{
	    // Without Vault the whole server is shut down, not only this plugin.
	    if (getServer().getPluginManager().getPlugin("Vault") == null){
	        getServer().getConsoleSender().sendMessage("§2[F_Hats] §aVault nao encontrado, desligando servidor.");
	        Bukkit.shutdown();
	        return true;
	    }
	    RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	    if (rsp == null) {
	        return false;
	    }
	    money = rsp.getProvider();
	    return money != null;
	}

	public void onDisable()
	{
		getServer().getConsoleSender().sendMessage("§2[F_Hats] §aPlugin desligado.");
	}
}

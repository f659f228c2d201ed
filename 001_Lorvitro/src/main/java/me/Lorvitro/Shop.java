/*
 * Sells three hats for in-game money. The hatshop command builds a 27-slot chest with a fixed
 * title, filled with glass panes except for ice, cactus and pumpkin items whose display names
 * embed prices read from the config. The click handler recognises that chest by the same title and
 * matches the clicked item by rebuilding each name with the current config price, so both methods
 * must format names identically. A purchase checks the hat permission, then checks and withdraws
 * the balance through the economy stored in Main, then grants the permission by running a pex
 * console command.
 */
package me.Lorvitro;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop implements Listener, CommandExecutor{
	public Main plugin;

	public Shop(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void comprar(InventoryClickEvent e){
		final Player p = (Player) e.getWhoClicked();

		// Any inventory whose title equals this exact string is treated as the shop.
		if(e.getInventory().getTitle().equals("§b§lLoja de Hats")){
			// Only items with a display name are handled; the glass panes carry a single-space
			// name, so clicks on them are cancelled too but match no hat.
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().hasDisplayName()){
				e.setCancelled(true);
				// Prices are reread on every click, so if the config changes after the shop was
				// opened, the names no longer match and the click buys nothing.
				int gelo = plugin.getConfig().getInt("Shop.Gelo");
				int cactus = plugin.getConfig().getInt("Shop.Cactus");
				int pumpkin = plugin.getConfig().getInt("Shop.Pumpkin");
				// Example: with Shop.Gelo at 500 the expected name is §6Gelo §f- §bCusto: §f500,
				// the same string onCommand gave the ice item.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Gelo §f- §bCusto: §f" + gelo)){
					// Holding the permission counts as owning the hat, so ErroShop2 is sent
					// instead of charging again.
					if(!p.hasPermission("hats.gelo")){
						if(Main.money.has(p.getName(), gelo)){
							Main.money.withdrawPlayer(p.getName(), gelo);
							// The hat is granted through this console command, not through the
							// Permission field in Main.
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " add hats.gelo");
							// Config messages use & for colour codes, turned into the § prefix
							// here.
							p.sendMessage(plugin.getConfig().getString("Mensagens.SucessoShop").replace("&", "§"));
							p.closeInventory();
						}else{
							p.closeInventory();
							p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop").replace("&", "§"));
						}
					}else{
						p.closeInventory();
						p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop2").replace("&", "§"));
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Cactus §f- §bCusto: §f" + cactus)){
					if(!p.hasPermission("hats.cactus")){
						if(Main.money.has(p.getName(), cactus)){
							Main.money.withdrawPlayer(p.getName(), cactus);
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " add hats.cactus");
							p.sendMessage(plugin.getConfig().getString("Mensagens.SucessoShop").replace("&", "§"));
							p.closeInventory();
						}else{
							p.closeInventory();
							p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop").replace("&", "§"));
						}
					}else{
						p.closeInventory();
						p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop2").replace("&", "§"));
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Pumpkin §f- §bCusto: §f" + pumpkin)){
					if(!p.hasPermission("hats.pumpkin")){
						if(Main.money.has(p.getName(), pumpkin)){
							Main.money.withdrawPlayer(p.getName(), pumpkin);
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " add hats.pumpkin");
							p.sendMessage(plugin.getConfig().getString("Mensagens.SucessoShop").replace("&", "§"));
							p.closeInventory();
						}else{
							p.closeInventory();
							p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop").replace("&", "§"));
						}
					}else{
						p.closeInventory();
						p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop2").replace("&", "§"));
					}
				}
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("hatshop")){
			// The chest must be opened for a player, so console senders only get a message.
			if(!(sender instanceof Player)){
				sender.sendMessage("§4Comando para jogadores.");
				return true;
			}
			final int gelon = plugin.getConfig().getInt("Shop.Gelo");
			final int cactusn = plugin.getConfig().getInt("Shop.Cactus");
			final int pumpkinn = plugin.getConfig().getInt("Shop.Pumpkin");
			Player p = (Player) sender;
			// This title must equal the one tested in comprar, or clicks in the shop are not
			// recognised.
			Inventory shop = Bukkit.createInventory(p, 27, "§b§lLoja de Hats");
			ItemStack vidro = new ItemStack(Material.THIN_GLASS);
			ItemMeta metavidro = vidro.getItemMeta();
			// The single-space name gives the panes a display name, so the click handler also
			// cancels attempts to take them.
			metavidro.setDisplayName(" ");
			vidro.setItemMeta(metavidro);
			ItemStack gelo = new ItemStack(Material.ICE);
			ItemMeta metagelo = gelo.getItemMeta();
			metagelo.setDisplayName("§6Gelo §f- §bCusto: §f" + gelon);
			gelo.setItemMeta(metagelo);
			ItemStack cactus = new ItemStack(Material.CACTUS);
			ItemMeta metacactus = cactus.getItemMeta();
			metacactus.setDisplayName("§6Cactus §f- §bCusto: §f" + cactusn);
			cactus.setItemMeta(metacactus);
			ItemStack pumpkin = new ItemStack(Material.PUMPKIN);
			ItemMeta metapumpkin = pumpkin.getItemMeta();
			metapumpkin.setDisplayName("§6Pumpkin §f- §bCusto: §f" + pumpkinn);
			pumpkin.setItemMeta(metapumpkin);
			// The 27 slots form three rows of nine; the hats sit at 10, 13 and 16 in the middle
			// row, and every other slot holds the same pane.
			shop.setItem(0, vidro);
			shop.setItem(1, vidro);
			shop.setItem(2, vidro);
			shop.setItem(3, vidro);
			shop.setItem(4, vidro);
			shop.setItem(5, vidro);
			shop.setItem(6, vidro);
			shop.setItem(7, vidro);
			shop.setItem(8, vidro);
			shop.setItem(9, vidro);
			shop.setItem(10, gelo);
			shop.setItem(11, vidro);
			shop.setItem(12, vidro);
			shop.setItem(13, cactus);
			shop.setItem(14, vidro);
			shop.setItem(15, vidro);
			shop.setItem(16, pumpkin);
			shop.setItem(17, vidro);
			shop.setItem(18, vidro);
			shop.setItem(19, vidro);
			shop.setItem(20, vidro);
			shop.setItem(21, vidro);
			shop.setItem(22, vidro);
			shop.setItem(23, vidro);
			shop.setItem(24, vidro);
			shop.setItem(25, vidro);
			shop.setItem(26, vidro);
			p.openInventory(shop);
		}
		// Returning true for every command means Bukkit never prints the command's usage text.
		return true;
	}
}

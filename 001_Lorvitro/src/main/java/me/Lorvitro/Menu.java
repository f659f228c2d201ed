/*
 * Builds a 54-slot chest menu of block hats and puts the chosen block into the player's helmet
 * slot, keeping the names of current wearers in the shared static collection Main.hat. Holding the
 * item whose numeric ID is set under Config.Item and clicking runs the hats command. The hats
 * branch of onCommand then fills the menu and marks each icon's lore as allowed or denied from the
 * player's permissions at that moment. Clicks in that menu are recognised by its title, then by
 * the icon's display name and lore, so the strings written in onCommand and read in onClickHats
 * must stay identical. The other listeners keep Main.hat and the helmet slot in step: death and
 * quit drop the name and the hat block, and clicks are cancelled while a wearer has a non-armour
 * block on the head.
 */
package me.Lorvitro;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered both as an event listener and as a command executor. Its only own state is the plugin
 * reference, while the wearer names live in the static Main.hat that every handler here reads or
 * changes.
 */
public class Menu implements Listener, CommandExecutor {

	
	/**
	 * Used only to reach the plugin configuration, which supplies the trigger item ID and the
	 * success messages; it is set once in the constructor.
	 */
	public Main plugin;
	/**
	 * Takes the plugin instance rather than a config snapshot. getConfig is called on every event,
	 * so handlers see whatever configuration the plugin holds at that moment.
	 */
	public Menu (Main instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void clicar(PlayerInteractEvent e) {
		// Runs for every interaction by any player, so the config read and material lookup below
		// happen on each one.
		Player p = e.getPlayer();
		// Read on every event, so a reloaded config takes effect at once. Material.getMaterial
		// turns the number into a material through the numeric item ID lookup and gives null for
		// an unknown ID, which never equals a held item's type.
		int item = plugin.getConfig().getInt("Config.Item");
		// Only the material is compared, so any stack of that material opens the menu whatever its
		// name, amount or damage.
		if (p.getItemInHand().getType() == Material.getMaterial(item)) {
			// Left and right clicks on air or on a block all count; only PHYSICAL actions, such as
			// stepping on a pressure plate, are left out.
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
				// Player.playSound is heard only by this player; volume and pitch are both passed
				// as 5F.
				p.playSound(p.getLocation(), Sound.NOTE_BASS, 5F, 5F);
				// The command is dispatched as the player, not the console, so the sender check in
				// onCommand passes and the icons reflect this player's permissions. The
				// interaction event is not cancelled, so the click's normal effect still happens
				// too.
				Bukkit.dispatchCommand(p, "hats");
			}
		}
	}
	
	/**
	 * A dead player is dropped from the set of hat wearers, and the hat leaves the head and the
	 * drops, since it is no real item.
	 */
	@EventHandler
	public void morrer(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// remove both takes the name out and reports whether it was there. Players who never chose
		// a hat keep their helmet in the drops untouched.
		if (Main.hat.remove(p.getName())) {
			// The drop list is matched by equality with the worn stack, taking out one equal
			// entry. The helmet must be read here before the slot is cleared on the next line; in
			// the other order the lookup would find nothing to match.
			e.getDrops().remove(p.getInventory().getHelmet());
			p.getInventory().setHelmet(null);
		}
	}
	
	@EventHandler
	public void sair(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// The name leaves Main.hat whatever is worn, so a quitting player is never still listed;
		// the saved result then decides whether the head is cleared.
		boolean usava = Main.hat.remove(p.getName());
		ItemStack helmet = p.getInventory().getHelmet();
		// only the hat block of a wearer is removed; real helmets and blocks worn otherwise are kept
		if (usava && helmet != null && helmet.getType() != Material.AIR && helmet.getType() != Material.LEATHER_HELMET && helmet.getType() != Material.CHAINMAIL_HELMET && helmet.getType() != Material.GOLD_HELMET && helmet.getType() != Material.IRON_HELMET && helmet.getType() != Material.DIAMOND_HELMET) {
			// Clearing the slot here keeps the hat block out of the inventory the player leaves
			// with. Any real helmet excluded by the test above stays on.
			p.getInventory().setHelmet(null);
		}
	}
	

	
	@EventHandler
	public void tirar(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Only listed wearers are checked, so a player off the list can move any helmet freely.
		if(Main.hat.contains(p.getName())) {
		// Read fresh on each click, so the test reflects what is on the head now rather than what
		// was chosen from the menu.
		ItemStack helmet = p.getInventory().getHelmet();
		// a worn hat block cannot be taken off through the inventory
		if (helmet != null && helmet.getType() != Material.AIR && helmet.getType() != Material.LEATHER_HELMET && helmet.getType() != Material.CHAINMAIL_HELMET && helmet.getType() != Material.GOLD_HELMET && helmet.getType() != Material.IRON_HELMET && helmet.getType() != Material.DIAMOND_HELMET) {
			// The cancel covers every click in every open view, not only the helmet slot, so while
			// the block is on the head the wearer cannot move inventory items. onClickHats does
			// not look at the cancelled state, so menu choices, including the remove button, still
			// work.
			e.setCancelled(true);
		}	
		

	}
}
	
	@EventHandler
	public void onClickHats(InventoryClickEvent e) {
		
		// getCurrentItem is null for clicks outside the window, and every check below calls
		// methods on it, so this guard has to come first.
		if (e.getCurrentItem() == null) {
			return;
		}
		// An empty slot gives an AIR stack whose meta is null. Returning here keeps clicks on
		// empty slots away from the title and name checks.
		if (e.getCurrentItem().getItemMeta() == null) {
			return;
		}
		// getInventory is the top inventory of the open view. Clicks on the player's own inventory
		// below the menu therefore also pass the title check and are cancelled.
		Inventory inv = e.getInventory();
		Player p = (Player) e.getWhoClicked();
		// The title must match the one passed to createInventory in onCommand character for
		// character, colour codes included. Any other inventory with that exact title is treated
		// as this menu.
		if (inv.getTitle().equals("§b§lHats")) {
			// Every click on an item in the menu sounds and is cancelled before any choice is
			// examined. Icons and panes can never be taken out, even when the click matches no
			// branch.
			p.playSound(p.getLocation(), Sound.DOOR_CLOSE, 5F, 5F);
			e.setCancelled(true);
			// Filler panes carry the name " " and so pass this check, then match no branch below;
			// only items without a set name stop here.
			if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}
			
			// The remove button clears the helmet slot of a wearer, whose head holds a hat, then
			// drops the player from the wearer set. A real helmet stays on.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cTirar Hat")) {
				if (Main.hat.contains(p.getName())) {
					p.getInventory().setHelmet(null);
				}
				// The Mensagens.Sucesso2 text has each & turned into the § colour prefix before it
				// is sent.
				p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso2").replace("&", "§"));
				p.closeInventory();
				// Removal has to come after the contains test at the top of this branch. If it ran
				// first, contains would be false and the hat block would stay on the head.
				Main.hat.remove(p.getName());
			}
			
			// The shop command runs as the player while the menu is still open. This button has no
			// lore, so the helmet hand-back below does not run for it.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aLoja de Hats")){
				Bukkit.dispatchCommand(p, "hatshop");
			}

			// A permitted hat replaces the hat a wearer has on; any other helmet goes back to the
			// inventory, or falls at the player's feet when it is full.
			ItemStack antigo = p.getInventory().getHelmet();
			// The lore test comes first so that remove, a call with a side effect, runs only for
			// permitted icons. For a wearer, remove takes the name out and returns true, so the
			// condition fails and the old block is overwritten below. For a player wearing an iron
			// helmet, remove returns false, the helmet goes to addItem, and the hat branch re-adds
			// the name. Denied icons leave both the list and the helmet as they were.
			if (e.getCurrentItem().getItemMeta().getLore() != null && e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")
					&& !Main.hat.remove(p.getName()) && antigo != null && antigo.getType() != Material.AIR) {
				// addItem returns the stacks it could not place, keyed by argument index. With a
				// full inventory the map holds the helmet itself, which is dropped at the player's
				// location, so the old helmet ends up either in the inventory or on the ground.
				for (ItemStack resto : p.getInventory().addItem(antigo).values()) {
					p.getLocation().getWorld().dropItem(p.getLocation(), resto);
				}
			}

			// These are separate ifs rather than an else-if chain. Names are compared with equals
			// and every display name is distinct, so at most one branch acts per click.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bedrock")) {
				// Access comes from the lore fixed when the menu was built, not from a fresh
				// permission check. A permission granted or revoked while the menu is open takes
				// effect only when the menu is opened again.
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					// The click itself was already cancelled above, so closing the view here moves
					// no icon into the player's inventory.
					p.closeInventory();
					// A new one-block stack with no name or lore. morrer, sair and tirar recognise
					// it only as a non-armour material on a listed wearer, not by any mark on the
					// item.
					ItemStack Pyro = new ItemStack(Material.BEDROCK);
					// The new block takes the helmet slot; a real helmet there has gone back to the
					// inventory above.
					p.getInventory().setHelmet(Pyro);
					// The name was taken out above, so choosing hat after hat lists it once.
					Main.hat.add(p.getName());
				}
			}
			// Matches the icon built under the hats.estante node. The material here and the
			// material on the icon are kept the same by hand in the two methods.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Estante")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.BOOKSHELF);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}		
			// Pairs with hats.jukebox in onCommand. Renaming an icon there without renaming it
			// here leaves an icon that shows but only plays the sound when chosen.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Jukebox")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.JUKEBOX);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}
			// Pairs with hats.redstonelamp and uses the unlit lamp material, the same one shown on
			// its icon.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Redstone Lamp")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.REDSTONE_LAMP_OFF);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bau")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.CHEST);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bloco de melancia")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.MELON_BLOCK);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6TNT")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.TNT);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Compared with equals, so this branch does not also fire for the Vidro2 icon, which
			// is stained glass under its own node hats.vidro2.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Vidro")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.GLASS);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6EnderChest")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.ENDER_CHEST);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}

			}	
			// Pairs with hats.redstone, a node separate from the hats.redstonelamp node used for
			// the lamp.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bloco de Redstone")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.REDSTONE_BLOCK);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}

			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Terra")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.DIRT);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// PISTON_BASE is the plain piston rather than the sticky one, matching the icon built
			// in onCommand.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Pistao")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.PISTON_BASE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bigorna")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.ANVIL);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Pairs with hats.diamante. The armour lists in sair and tirar name diamond helmets,
			// not diamond blocks, so this block is handled like any other hat.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bloco de Diamante")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.DIAMOND_BLOCK);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Pairs with hats.workbench, an English node name unlike the Portuguese display name.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bancada de Trabalho")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.WORKBENCH);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Cerca")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.FENCE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Beacon")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.BEACON);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Fornalha")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.FURNACE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Cactus")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.CACTUS);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Madeira")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.WOOD);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6MobSpawner")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.MOB_SPAWNER);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Sets the same FIRE material used on the Fogo icon. It is not in the armour lists of
			// sair and tirar, so it counts as a hat block there.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Fogo")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.FIRE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Vidro2")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					// A stack made from only a material keeps data value 0, so every Vidro2 hat
					// has one fixed colour, the same as its icon.
					ItemStack Pyro = new ItemStack(Material.STAINED_GLASS);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Pairs with the hats.pumpkin2 node, while the plain Pumpkin branch below uses
			// hats.pumpkin.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Jack O Lanterna")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.JACK_O_LANTERN);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Pumpkin")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.PUMPKIN);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Pairs with hats.end rather than a node named after the display text.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Pedra do Fim")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.ENDER_STONE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}				
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Funil")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.HOPPER);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Sets TRAP_DOOR and pairs with hats.alcapao.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Alcapao")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.TRAP_DOOR);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Pairs with hats.ice2.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Gelo empacotado")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.PACKED_ICE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Compared with equals, so Gelo does not also catch Gelo empacotado above; it pairs
			// with hats.gelo.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Gelo")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.ICE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Pedra luminosa")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.GLOWSTONE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Bloco de ouro")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.GOLD_BLOCK);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Esponja")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.SPONGE);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Areia")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.SAND);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// Sets DROPPER and pairs with hats.liberador.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Liberador")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.DROPPER);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
			// The last branch, paired with hats.agua. A click that reaches past it without a match
			// has already been cancelled and sounded, so nothing more happens.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Agua")) {
				if(e.getCurrentItem().getItemMeta().getLore().contains("§fAcesso: §2Permitido")){ 
					p.sendMessage(plugin.getConfig().getString("Mensagens.Sucesso").replace("&", "§"));
					p.closeInventory();
					ItemStack Pyro = new ItemStack(Material.WATER);
					p.getInventory().setHelmet(Pyro);
					Main.hat.add(p.getName());
				}
			}	
		}
	}
	
	/**
	 * Acts only for the hats command name and returns true on every path, so Bukkit never prints
	 * the usage text. The label and the arguments are ignored.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("hats")) {
			if (!(sender instanceof Player)) {
				// Any non-player sender gets this reply and no menu, since an inventory view needs
				// a player to open for.
				sender.sendMessage("§4Comando para jogadores.");
				return true;
			}
			Player p = (Player)sender;
			// 54 slots is six rows of nine. The owner is the player, and this title is what
			// onClickHats compares against.
			Inventory hats = Bukkit.createInventory(p, 54, "§b§lHats");
			

			// One pane stack fills every filler slot. Its single-space name keeps getDisplayName
			// non-null, so clicks on it pass the name check in onClickHats and match nothing.
			ItemStack vidro = new ItemStack(Material.THIN_GLASS);
			ItemMeta metavidro = vidro.getItemMeta();
			metavidro.setDisplayName(" ");
			vidro.setItemMeta(metavidro);
			// Its display name is what onClickHats matches to run the shop command.
			ItemStack loja = new ItemStack (Material.CARPET);
			ItemMeta metaloja = loja.getItemMeta();
			metaloja.setDisplayName("§aLoja de Hats");
			loja.setItemMeta(metaloja);
			// Lava has no item form in 1.8 and would show as an empty slot, so its bucket stands in
			ItemStack tirar = new ItemStack (Material.LAVA_BUCKET);
			ItemMeta metatirar = tirar.getItemMeta();
			metatirar.setDisplayName("§cTirar Hat");
			tirar.setItemMeta(metatirar);

			// The top row, slots 0 to 8, holds panes around the remove button in the middle slot 4
			// and the shop button in slot 8. Setting these first matters: addItem below fills the
			// first empty slot, so hats start at slot 9.
			hats.setItem(0, vidro);
			hats.setItem(1, vidro);
			hats.setItem(2, vidro);
			hats.setItem(3, vidro);
			hats.setItem(4, tirar);
			hats.setItem(5, vidro);
			hats.setItem(6, vidro);
			hats.setItem(7, vidro);
			hats.setItem(8, loja);
		// Each hat is a pair of opposite permission tests that together add exactly one icon,
		// allowed or denied. With 36 pairs, addItem places them in slots 9 to 44 in the order
		// written, Bedrock at 9 and Agua at 44. Every material differs, so no two icons merge into
		// one stack.
		if (p.hasPermission("hats.bedrock")) {
			ItemStack Pyro = new ItemStack(Material.BEDROCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bedrock");
			ArrayList<String> descpyro = new ArrayList<>();
			// This lore line is the exact string onClickHats looks for to allow a choice, so it
			// must never change on one side only.
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		// The permission is tested again instead of using else. The two tests are opposite, so
		// only one of the two blocks adds the Bedrock icon.
		if (!p.hasPermission("hats.bedrock")) {
			ItemStack Pyro = new ItemStack(Material.BEDROCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bedrock");
			ArrayList<String> descpyro = new ArrayList<>();
			// A denied icon keeps the same name and material and shows the Negado line instead.
			// Clicking it only plays the sound, since neither the helmet hand-back nor the hat
			// branch accepts this lore.
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.estante")) {
			ItemStack Pyro = new ItemStack(Material.BOOKSHELF);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Estante");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.estante")) {
			ItemStack Pyro = new ItemStack(Material.BOOKSHELF);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Estante");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
	
		if (p.hasPermission("hats.jukebox")) {
			ItemStack Pyro = new ItemStack(Material.JUKEBOX);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Jukebox");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.jukebox")) {
			ItemStack Pyro = new ItemStack(Material.JUKEBOX);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Jukebox");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		// The node is hats.redstonelamp, separate from the hats.redstone node used for the
		// redstone block further down.
		if (p.hasPermission("hats.redstonelamp")) {
			ItemStack Pyro = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Redstone Lamp");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.redstonelamp")) {
			ItemStack Pyro = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Redstone Lamp");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		if (p.hasPermission("hats.bau")) {
			ItemStack Pyro = new ItemStack(Material.CHEST);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bau");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.bau")) {
			ItemStack Pyro = new ItemStack(Material.CHEST);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bau");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		if (p.hasPermission("hats.melancia")) {
			ItemStack Pyro = new ItemStack(Material.MELON_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de melancia");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.melancia")) {
			ItemStack Pyro = new ItemStack(Material.MELON_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de melancia");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.tnt")) {
			ItemStack Pyro = new ItemStack(Material.TNT);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6TNT");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.tnt")) {
			ItemStack Pyro = new ItemStack(Material.TNT);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6TNT");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		// hats.vidro covers plain glass only; stained glass has its own hats.vidro2 node below.
		if (p.hasPermission("hats.vidro")) {
			ItemStack Pyro = new ItemStack(Material.GLASS);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Vidro");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.vidro")) {
			ItemStack Pyro = new ItemStack(Material.GLASS);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Vidro");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.enderchest")) {
			ItemStack Pyro = new ItemStack(Material.ENDER_CHEST);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6EnderChest");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.enderchest")) {
			ItemStack Pyro = new ItemStack(Material.ENDER_CHEST);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6EnderChest");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.redstone")) {
			ItemStack Pyro = new ItemStack(Material.REDSTONE_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de Redstone");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.redstone")) {
			ItemStack Pyro = new ItemStack(Material.REDSTONE_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de Redstone");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.terra")) {
			ItemStack Pyro = new ItemStack(Material.DIRT);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Terra");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.terra")) {
			ItemStack Pyro = new ItemStack(Material.DIRT);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Terra");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.pistao")) {
			ItemStack Pyro = new ItemStack(Material.PISTON_BASE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pistao");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.pistao")) {
			ItemStack Pyro = new ItemStack(Material.PISTON_BASE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pistao");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.bigorna")) {
			ItemStack Pyro = new ItemStack(Material.ANVIL);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bigorna");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.bigorna")) {
			ItemStack Pyro = new ItemStack(Material.ANVIL);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bigorna");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.diamante")) {
			ItemStack Pyro = new ItemStack(Material.DIAMOND_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de Diamante");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.diamante")) {
			ItemStack Pyro = new ItemStack(Material.DIAMOND_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de Diamante");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		// Node names do not always follow the display name: the workbench uses hats.workbench, end
		// stone hats.end, packed ice hats.ice2 and the jack o'lantern hats.pumpkin2.
		if (p.hasPermission("hats.workbench")) {
			ItemStack Pyro = new ItemStack(Material.WORKBENCH);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bancada de Trabalho");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.workbench")) {
			ItemStack Pyro = new ItemStack(Material.WORKBENCH);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bancada de Trabalho");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.cerca")) {
			ItemStack Pyro = new ItemStack(Material.FENCE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Cerca");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.cerca")) {
			ItemStack Pyro = new ItemStack(Material.FENCE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Cerca");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.beacon")) {
			ItemStack Pyro = new ItemStack(Material.BEACON);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Beacon");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.beacon")) {
			ItemStack Pyro = new ItemStack(Material.BEACON);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Beacon");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.fornalha")) {
			ItemStack Pyro = new ItemStack(Material.FURNACE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Fornalha");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.fornalha")) {
			ItemStack Pyro = new ItemStack(Material.FURNACE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Fornalha");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.cactus")) {
			ItemStack Pyro = new ItemStack(Material.CACTUS);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Cactus");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.cactus")) {
			ItemStack Pyro = new ItemStack(Material.CACTUS);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Cactus");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.madeira")) {
			ItemStack Pyro = new ItemStack(Material.WOOD);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Madeira");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.madeira")) {
			ItemStack Pyro = new ItemStack(Material.WOOD);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Madeira");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}	
		
		if (p.hasPermission("hats.mobspawner")) {
			ItemStack Pyro = new ItemStack(Material.MOB_SPAWNER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6MobSpawner");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.mobspawner")) {
			ItemStack Pyro = new ItemStack(Material.MOB_SPAWNER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6MobSpawner");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.fogo")) {
			ItemStack Pyro = new ItemStack(Material.FIRE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Fogo");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.fogo")) {
			ItemStack Pyro = new ItemStack(Material.FIRE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Fogo");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		// STAINED_GLASS with no data value set gets data 0, so the icon and the worn hat are one
		// fixed colour.
		if (p.hasPermission("hats.vidro2")) {
			ItemStack Pyro = new ItemStack(Material.STAINED_GLASS);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Vidro2");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.vidro2")) {
			ItemStack Pyro = new ItemStack(Material.STAINED_GLASS);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Vidro2");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		// The jack o'lantern uses hats.pumpkin2, while the plain pumpkin right after it uses
		// hats.pumpkin.
		if (p.hasPermission("hats.pumpkin2")) {
			ItemStack Pyro = new ItemStack(Material.JACK_O_LANTERN);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Jack O Lanterna");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.pumpkin2")) {
			ItemStack Pyro = new ItemStack(Material.JACK_O_LANTERN);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Jack O Lanterna");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.pumpkin")) {
			ItemStack Pyro = new ItemStack(Material.PUMPKIN);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pumpkin");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.pumpkin")) {
			ItemStack Pyro = new ItemStack(Material.PUMPKIN);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pumpkin");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.end")) {
			ItemStack Pyro = new ItemStack(Material.ENDER_STONE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pedra do Fim");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.end")) {
			ItemStack Pyro = new ItemStack(Material.ENDER_STONE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pedra do Fim");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.funil")) {
			ItemStack Pyro = new ItemStack(Material.HOPPER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Funil");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.funil")) {
			ItemStack Pyro = new ItemStack(Material.HOPPER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Funil");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.alcapao")) {
			ItemStack Pyro = new ItemStack(Material.TRAP_DOOR);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Alcapao");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.alcapao")) {
			ItemStack Pyro = new ItemStack(Material.TRAP_DOOR);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Alcapao");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		// Packed ice uses hats.ice2 and plain ice uses hats.gelo. onClickHats relies on their
		// display names, Gelo empacotado and Gelo, being different.
		if (p.hasPermission("hats.ice2")) {
			ItemStack Pyro = new ItemStack(Material.PACKED_ICE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Gelo empacotado");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.ice2")) {
			ItemStack Pyro = new ItemStack(Material.PACKED_ICE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Gelo empacotado");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.gelo")) {
			ItemStack Pyro = new ItemStack(Material.ICE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Gelo");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.gelo")) {
			ItemStack Pyro = new ItemStack(Material.ICE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Gelo");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.luminosa")) {
			ItemStack Pyro = new ItemStack(Material.GLOWSTONE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pedra luminosa");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.luminosa")) {
			ItemStack Pyro = new ItemStack(Material.GLOWSTONE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Pedra luminosa");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.ouro")) {
			ItemStack Pyro = new ItemStack(Material.GOLD_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de ouro");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.ouro")) {
			ItemStack Pyro = new ItemStack(Material.GOLD_BLOCK);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Bloco de ouro");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.esponja")) {
			ItemStack Pyro = new ItemStack(Material.SPONGE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Esponja");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.esponja")) {
			ItemStack Pyro = new ItemStack(Material.SPONGE);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Esponja");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.areia")) {
			ItemStack Pyro = new ItemStack(Material.SAND);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Areia");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.areia")) {
			ItemStack Pyro = new ItemStack(Material.SAND);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Areia");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		if (p.hasPermission("hats.liberador")) {
			ItemStack Pyro = new ItemStack(Material.DROPPER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Liberador");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.liberador")) {
			ItemStack Pyro = new ItemStack(Material.DROPPER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Liberador");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
		// The last of the 36 pairs. Its icon lands in slot 44, leaving slots 45 to 53 for the
		// filler loop below.
		if (p.hasPermission("hats.agua")) {
			ItemStack Pyro = new ItemStack(Material.WATER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Agua");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §2Permitido");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);
		}
		if (!p.hasPermission("hats.agua")) {
			ItemStack Pyro = new ItemStack(Material.WATER);
			ItemMeta metapyro = Pyro.getItemMeta();
			metapyro.setDisplayName("§6Agua");
			ArrayList<String> descpyro = new ArrayList<>();
			descpyro.add("§fAcesso: §4Negado");
			metapyro.setLore(descpyro);
			Pyro.setItemMeta(metapyro);
			hats.addItem(Pyro);	
			}
		
			// fill every remaining empty slot with a glass pane
			for (ItemStack item : hats.getContents()) {
				
					// getContents is read once, so the loop sees exactly the nulls present before
					// it starts, and each one fills one slot through firstEmpty. With nine nulls
					// left after the hats, slots 45 to 53 get panes and firstEmpty never runs out.
					if (item == null) {
						
						hats.setItem(hats.firstEmpty(), vidro);
					}
				}					
			// Opened only after all 54 slots are set. Any inventory the player was already viewing
			// is replaced by this one.
			p.openInventory(hats);
		}
		// Also reached for any other command name routed to this executor, so none of them shows
		// usage text either.
		return true;
	}
}

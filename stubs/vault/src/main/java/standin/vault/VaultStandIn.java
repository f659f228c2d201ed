// Stand-in for the Vault plug-in and the economy behind it: balances kept in memory, starting at 0.
// Its command: "eco give NAME AMOUNT" adds money, "eco NAME" shows a balance. See the README.
package standin.vault;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class VaultStandIn extends JavaPlugin implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, this, this, ServicePriority.Normal);
    }

    private double balance(String playerName) {
        return balances.getOrDefault(playerName.toLowerCase(Locale.ROOT), 0.0);
    }

    private void add(String playerName, double amount) {
        balances.put(playerName.toLowerCase(Locale.ROOT), balance(playerName) + amount);
    }

    @Override
    public boolean has(String playerName, double amount) {
        return balance(playerName) >= amount;
    }

    /**
     * Unlike Vault's own withdrawPlayer, which returns an EconomyResponse, this one returns
     * nothing and never checks the balance, so a withdrawal can leave it below 0.
     */
    @Override
    public void withdrawPlayer(String playerName, double amount) {
        add(playerName, -amount);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
            add(args[1], Double.parseDouble(args[2]));
            args = new String[] {args[1]};
        }
        if (args.length != 1) {
            sender.sendMessage("Usage: eco give NAME AMOUNT, or eco NAME");
            return true;
        }
        sender.sendMessage("[eco] " + args[0] + ": " + balance(args[0]));
        return true;
    }
}

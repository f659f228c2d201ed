// Stand-in server (not a Minecraft server): a player who joined through the console. See the README.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final StandInInventory.OfPlayer inventory = new StandInInventory.OfPlayer();
    Location location;
    Inventory open;
    boolean online;

    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    /**
     * Only a node granted with the console's pex command is true here; Bukkit also grants nodes by
     * their defaults and to operators.
     */
    @Override
    public boolean hasPermission(String node) {
        return server.hasPermission(name, node);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        ItemStack hand = inventory.getItem(StandInInventory.OfPlayer.HAND);
        return hand == null ? new ItemStack(Material.AIR) : hand;
    }

    @Override
    public void openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        server.print("[" + name + " opens] " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                server.print("  " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    @Override
    public void closeInventory() {
        if (open != null) {
            server.print("[" + name + " closes] " + open.getTitle());
            open = null;
        }
    }

    @Override
    public Location getLocation() {
        return location;
    }

    /**
     * Location, volume and pitch are ignored; only the sound's name is printed.
     */
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[" + name + " hears] " + sound);
    }
}

// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);
}

// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private String displayName;
    private List<String> lore;

    /** Refuses a null material, as Bukkit does, e.g. from getMaterial(int) for an id that 1.8 lacks. */
    public ItemStack(Material type) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy of the item's name and lore, or null for air, which has none. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : new Meta(displayName, lore);
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta == null ? null : meta.getDisplayName();
        lore = meta == null || meta.getLore() == null ? null : new ArrayList<>(meta.getLore());
        return true;
    }

    @Override
    public String toString() {
        return type + (displayName == null ? "" : " \"" + displayName + "\"") + (lore == null ? "" : " " + lore);
    }

    private static final class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        Meta(String displayName, List<String> lore) {
            this.displayName = displayName;
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public boolean hasDisplayName() {
            return displayName != null;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public List<String> getLore() {
            return lore;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }
    }
}

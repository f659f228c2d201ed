// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    boolean hasDisplayName();

    /** The display name, or null when the item has none. */
    String getDisplayName();

    void setDisplayName(String name);

    /** The lore lines, or null when the item has none. */
    List<String> getLore();

    void setLore(List<String> lore);
}

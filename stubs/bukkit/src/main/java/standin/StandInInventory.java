// Stand-in server (not a Minecraft server): a chest-like inventory, and a player's own. See the README.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements Inventory {
    private final String title;
    private final ItemStack[] slots;

    StandInInventory(int size, String title) {
        this.title = title;
        this.slots = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    @Override
    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    @Override
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = firstEmpty();
            if (slot >= 0) {
                slots[slot] = item;
            }
        }
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** A player's inventory: slot 0 is the hand, 0-35 the slots, 36-39 the armour with the helmet in 39. */
    static final class OfPlayer extends StandInInventory implements PlayerInventory {
        static final int HAND = 0;
        static final int HELMET = 39;

        OfPlayer() {
            super(40, "container.inventory");
        }

        @Override
        public ItemStack getHelmet() {
            return getItem(HELMET);
        }

        @Override
        public void setHelmet(ItemStack helmet) {
            setItem(HELMET, helmet);
        }
    }
}

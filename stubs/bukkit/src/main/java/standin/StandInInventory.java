// Stand-in server (not a Minecraft server): a chest-like inventory, and a player's own. See the README.
package standin;

import java.util.HashMap;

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

    /**
     * Unlike Bukkit, items never merge into a similar stack: each takes a free slot, and those
     * left keep their index.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = firstEmpty();
            if (slot >= 0) {
                slots[slot] = items[i];
            } else {
                left.put(i, items[i]);
            }
        }
        return left;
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
        /**
         * The hand is fixed at slot 0, where a Bukkit player holds the selected hotbar slot.
         */
        static final int HAND = 0;
        static final int HELMET = 39;

        OfPlayer() {
            super(40, "container.inventory");
        }

        /** Items go to slots 0-35 only, not to the armour. */
        @Override
        public int firstEmpty() {
            int slot = super.firstEmpty();
            return slot < 36 ? slot : -1;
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

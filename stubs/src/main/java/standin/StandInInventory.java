// Stand-in server (not Bukkit's code): an inventory with a title, its holder and its slots.
package standin;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {

    private final String title;
    private final InventoryHolder holder;
    private final ItemStack[] items;

    public StandInInventory(String title, InventoryHolder holder, int size) {
        this.title = title;
        this.holder = holder;
        this.items = new ItemStack[size];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Keeps the given stack itself; Bukkit's server stores a copy, so later changes to the
        // stack don't show there.
        items[index] = item;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    /** The title, whose it is, and a line for each non-empty slot with its type, amount and display name. */
    public String describe() {
        StringBuilder text = new StringBuilder(title + " of " + (holder == null ? "nobody" : ((StandInPlayer) holder).getName()));
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                String name = items[i].getItemMeta().getDisplayName();
                text.append("\n  slot ").append(i).append(": ").append(items[i].getType()).append(" x").append(items[i].getAmount())
                        .append(name == null ? "" : " \"" + name + "\"");
            }
        }
        return text.toString();
    }
}

// Stand-in for the Bukkit API (not Bukkit's code): only what Invs calls, run by the stand-in server in stubs/.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends InventoryHolder {

    PlayerInventory getInventory();

    Inventory getEnderChest();

    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();

    InventoryView openWorkbench(Location location, boolean force);
}

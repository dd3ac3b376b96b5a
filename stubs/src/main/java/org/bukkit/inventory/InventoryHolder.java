// Stand-in for the Bukkit API (not Bukkit's code): only what Invs calls, run by the stand-in server in stubs/.
package org.bukkit.inventory;

public interface InventoryHolder {
}

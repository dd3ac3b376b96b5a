// Stand-in for the Bukkit API (not Bukkit's code): only what Invs calls, run by the stand-in server in stubs/.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);

    void setLore(List<String> lore);
}

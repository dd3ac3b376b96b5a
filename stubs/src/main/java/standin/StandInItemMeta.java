// Stand-in server (not Bukkit's code): the meta of an item, its display name and lore.
package standin;

import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

public class StandInItemMeta implements ItemMeta {

    private String displayName;
    private List<String> lore;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public void setLore(List<String> lore) {
        // Keeps the caller's list; Bukkit copies it.
        this.lore = lore;
    }
}

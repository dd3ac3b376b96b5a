/*
 * Reacts to clicks in the shared options inventory held by OptionsGUI. Such clicks are cancelled
 * so items cannot be taken out. A click on slot 1, 3, 5 or 7 writes a new value for the EChest,
 * EChestSee, InvSee or Craft option, derived from the clicked item's material. The GUI is then
 * reopened so it is drawn again from the updated config.
 */
package at.dranotro.invs.listeners;

import at.dranotro.invs.guis.OptionsGUI;
import at.dranotro.invs.utils.Config;

import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class OptionsInventoryListener implements Listener {
    @EventHandler
    public void OptionsGUIClick(InventoryClickEvent event){
        // Clicks by any HumanEntity that is not a Player are ignored.
        if(!(event.getWhoClicked() instanceof Player)){
            return;
        }
        try {
            Player player = (Player) event.getWhoClicked();
            // Items without meta are skipped before the inventory check, so such a click is not
            // cancelled even inside the options window. An empty slot or a click outside the
            // window yields null here or below, and the outer catch swallows the exception, so
            // that click is not cancelled either.
            if (event.getCurrentItem().hasItemMeta()) {
                // Only the shared OptionsGUI.optionsInventory is handled, so clicks in the
                // player's own inventory below it pass through normally.
                if (event.getClickedInventory().equals(OptionsGUI.optionsInventory)) {
                    // Cancelling happens before the slot switch, so clicks on slots other than 1,
                    // 3, 5 and 7 are also blocked but change nothing.
                    event.setCancelled(true);
                    switch (event.getSlot()) {
                        case 1:
                            try {
                                // The stored value follows the clicked item: LIME_DYE gives 1,
                                // GRAY_DYE gives 0, and any other material gives 2. For example,
                                // clicking a lime dye in slot 1 stores Options.EChest.active = 1.
                                if (event.getCurrentItem().getType().equals(Material.LIME_DYE)) {
                                    Config.set("Options.EChest.active", 1);
                                } else if (event.getCurrentItem().getType().equals(Material.GRAY_DYE)) {
                                    Config.set("Options.EChest.active", 0);
                                } else {
                                    Config.set("Options.EChest.active", 2);
                                }
                                // The GUI is reopened only after a successful write; if Config.set
                                // throws an IOException, the trace is printed and the old view
                                // stays open.
                                new OptionsGUI().openGUI(player);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            try {
                                // Same material-to-value mapping as slot 1, applied to the
                                // EChestSee key.
                                if (event.getCurrentItem().getType().equals(Material.LIME_DYE)) {
                                    Config.set("Options.EChestSee.active", 1);
                                } else if (event.getCurrentItem().getType().equals(Material.GRAY_DYE)) {
                                    Config.set("Options.EChestSee.active", 0);
                                } else {
                                    Config.set("Options.EChestSee.active", 2);
                                }
                                new OptionsGUI().openGUI(player);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 5:
                            try {
                                // Same mapping, applied to the InvSee key.
                                if (event.getCurrentItem().getType().equals(Material.LIME_DYE)) {
                                    Config.set("Options.InvSee.active", 1);
                                } else if (event.getCurrentItem().getType().equals(Material.GRAY_DYE)) {
                                    Config.set("Options.InvSee.active", 0);
                                } else {
                                    Config.set("Options.InvSee.active", 2);
                                }
                                new OptionsGUI().openGUI(player);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 7:
                            try {
                                // Same mapping, applied to the Craft key.
                                if (event.getCurrentItem().getType().equals(Material.LIME_DYE)) {
                                    Config.set("Options.Craft.active", 1);
                                } else if (event.getCurrentItem().getType().equals(Material.GRAY_DYE)) {
                                    Config.set("Options.Craft.active", 0);
                                } else {
                                    Config.set("Options.Craft.active", 2);
                                }
                                new OptionsGUI().openGUI(player);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }
        catch (Exception ignored){}
    }
}

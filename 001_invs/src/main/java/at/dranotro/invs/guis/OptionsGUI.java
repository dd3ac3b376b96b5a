/*
 * Builds the shared nine-slot options window. Gray panes fill every slot, then slots 1, 3, 5 and 7
 * show a dye for the /ec, ender chest viewing, InvSee and /craft switches. Each switch value is
 * read from Config when the window opens: 2 shows as lime active-for-all, 1 as gray operator-only,
 * and anything else as red disabled.
 */
package at.dranotro.invs.guis;

import at.dranotro.invs.ItemCreator;
import at.dranotro.invs.utils.Config;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OptionsGUI {

    public static final String Option_GUI_NAME = ChatColor.GOLD + "" + ChatColor.BOLD + "Options";

    /**
     * One inventory held statically across all OptionsGUI instances and players; it starts null
     * and is created on the first openGUI call.
     */
    public static Inventory optionsInventory = null;

    public void openGUI(Player player) {
        if (optionsInventory == null) {
            optionsInventory = Bukkit.createInventory(null, 9, Option_GUI_NAME);
        }

        ItemStack air = ItemCreator.ItemCreator(Material.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>(), 1);
        // The loop bound matches the inventory size of 9, so every slot is overwritten and
        // leftovers from an earlier render are replaced before the four switch slots are set.
        for (int i = 0; i < 9; i++) {
            optionsInventory.setItem(i, air);
        }


        // For example, with Options.EChest.active at 1, slot 1 becomes a gray dye named /ec Only
        // Operator; at 0, or at any value other than 1 or 2, it becomes a red dye.
        if (Config.get("Options.EChest.active").equals(2)) {
            optionsInventory.setItem(1, ItemCreator.ItemCreator(Material.LIME_DYE, ChatColor.GREEN + "/ec Active for all", new ArrayList<>(), 1));
        } else if (Config.get("Options.EChest.active").equals(1)) {
            optionsInventory.setItem(1, ItemCreator.ItemCreator(Material.GRAY_DYE, ChatColor.GRAY + "/ec Only Operator", new ArrayList<>(), 1));
        } else {
            optionsInventory.setItem(1, ItemCreator.ItemCreator(Material.RED_DYE, ChatColor.RED + "/ec Disabled", new ArrayList<>(), 1));
        }


        if (Config.get("Options.EChestSee.active").equals(2)) {
            optionsInventory.setItem(3, ItemCreator.ItemCreator(Material.LIME_DYE, ChatColor.GREEN + "EnderChestSee Active for all", new ArrayList<>(), 1));
        } else if (Config.get("Options.EChestSee.active").equals(1)) {
            optionsInventory.setItem(3, ItemCreator.ItemCreator(Material.GRAY_DYE, ChatColor.GRAY + "EnderChestSee Only Operator", new ArrayList<>(), 1));
        } else {
            optionsInventory.setItem(3, ItemCreator.ItemCreator(Material.RED_DYE, ChatColor.RED + "EnderChestSee Disabled", new ArrayList<>(), 1));
        }


        if (Config.get("Options.InvSee.active").equals(2)) {
            optionsInventory.setItem(5, ItemCreator.ItemCreator(Material.LIME_DYE, ChatColor.GREEN + "InvSee Active for all", new ArrayList<>(), 1));
        } else if (Config.get("Options.InvSee.active").equals(1)) {
            optionsInventory.setItem(5, ItemCreator.ItemCreator(Material.GRAY_DYE, ChatColor.GRAY + "InvSee Only Operator", new ArrayList<>(), 1));
        } else {
            optionsInventory.setItem(5, ItemCreator.ItemCreator(Material.RED_DYE, ChatColor.RED + "InvSee Disabled", new ArrayList<>(), 1));
        }


        if (Config.get("Options.Craft.active").equals(2)) {
            optionsInventory.setItem(7, ItemCreator.ItemCreator(Material.LIME_DYE, ChatColor.GREEN + "/craft Active for all", new ArrayList<>(), 1));
        } else if (Config.get("Options.Craft.active").equals(1)) {
            optionsInventory.setItem(7, ItemCreator.ItemCreator(Material.GRAY_DYE, ChatColor.GRAY + "/craft Only Operator", new ArrayList<>(), 1));
        } else {
            optionsInventory.setItem(7, ItemCreator.ItemCreator(Material.RED_DYE, ChatColor.RED + "/craft Disabled", new ArrayList<>(), 1));
        }

        // If the player already has this window on top, only their view is refreshed; otherwise
        // the window is opened. Since the inventory is shared, other players viewing it see the
        // new items too.
        if (player.getOpenInventory().getTopInventory().equals(optionsInventory)) {
            player.updateInventory();
        } else {
            player.openInventory(optionsInventory);
        }
    }
}

/*
 * Handles /craft for players. It reads Options.Craft.active, where 0 refuses everyone, 1 admits
 * only operators or holders of invs.craft, and any other value admits all, then opens a crafting
 * grid.
 */
package at.dranotro.invs.commands;

import at.dranotro.invs.Prefixes;
import at.dranotro.invs.utils.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CraftCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        // Non-player senders get false, which makes Bukkit print the command's usage text.
        if (!(sender instanceof Player)) return false;
        Player player = ((Player)sender).getPlayer();

        if(Config.get("Options.Craft.active").equals(0)){
            player.sendMessage(Prefixes.InvsPrefix() + "This command is deactivated");
            return false;
        } else if(Config.get("Options.Craft.active").equals(1)){
            if(!player.isOp() && !player.hasPermission("invs.craft")){
                player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated for you");
                return false;
            }
        }

        // A null location uses the player's own position, and force true opens the grid even when
        // no real crafting table is there.
        player.openWorkbench(null, true);

        return true;
    }
}

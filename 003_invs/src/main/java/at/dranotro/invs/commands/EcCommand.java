/*
 * Opens ender chests for players. With no argument it opens the sender's own chest, and with one
 * name it opens that online player's chest. Each branch first checks its own Config setting,
 * Options.EChest.active or Options.EChestSee.active, where 0 disables it and 1 limits it to
 * operators. More than one argument gets a pointer to the help command and false.
 */
package at.dranotro.invs.commands;

import at.dranotro.invs.Prefixes;
import at.dranotro.invs.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EcCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) return false;
        Player player = ((Player) sender).getPlayer();
        if(args.length == 0){
            // Config.get returns an Object, so equals(0) only matches when the stored value is the
            // integer 0, not a string.
            if(Config.get("Options.EChest.active").equals(0)){
                player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated");
                return false;
            }

            if(Config.get("Options.EChest.active").equals(1) && !player.isOp()){
                player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated for you");
                return false;
            }

            player.openInventory(player.getEnderChest());

        } else if (args.length == 1){

            if(Config.get("Options.EChestSee.active").equals(0)){
                player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated");
                return false;
            }

            if(Config.get("Options.EChestSee.active").equals(1) && !player.isOp()){
                player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated for you");
                return false;
            }

            // getPlayerExact returns null when no online player has this exact name. The online
            // list never contains null, so the next check also rejects unknown names before
            // tarPlayer is used.
            Player tarPlayer = Bukkit.getPlayerExact(args[0]);
            if(!Bukkit.getOnlinePlayers().contains(tarPlayer)){
                player.sendMessage(Prefixes.EcPrefix() + "This Player is not Online");
                return false;
            }

            // This opens the target's live ender chest, so items the viewer moves change the
            // target's actual contents.
            player.openInventory(tarPlayer.getEnderChest());

        } else {
            player.sendMessage(Prefixes.EcPrefix() + "/Invs help " + ChatColor.WHITE + ": for help");
            return false;
        }

        return true;
    }
}

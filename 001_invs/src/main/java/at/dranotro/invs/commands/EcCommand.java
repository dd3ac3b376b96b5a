/*
 * Handles /ec. With no argument it opens the sender's own ender chest, with one player name it
 * opens that online player's ender chest, and any other argument count prints a help hint. Each
 * branch has its own switch, Options.EChest.active or Options.EChestSee.active, read as 0 for off,
 * 1 for restricted and any other value for open.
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
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        if(!(sender instanceof Player)) return false;
        Player player = ((Player)sender).getPlayer();
        // Sent to every player sender before any check, reporting whether invs.ec is explicitly
        // set on them.
        player.sendMessage("Permissions: " + player.isPermissionSet("invs.ec"));
        if(args.length == 0){

            if(Config.get("Options.EChest.active").equals(0)){
                player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated");
                return false;
            } else if(Config.get("Options.EChest.active").equals(1)){
                // In mode 1 this branch tests only invs.ec, while the one-argument branch also
                // admits operators.
                if(!player.hasPermission("invs.ec")){
                    player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated for you");
                    return false;
                }
            }

            player.openInventory(player.getEnderChest());
        } else if(args.length == 1){

            if(Config.get("Options.EChestSee.active").equals(0)){
                player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated");
                return false;
            } else if(Config.get("Options.EChestSee.active").equals(1)){
                if(!player.isOp() && !player.hasPermission("invs.ecsee")){
                    player.sendMessage(Prefixes.EcPrefix() + "This command is deactivated for you");
                    return false;
                }
            }

            Player onPlayer = Bukkit.getPlayerExact(args[0]);
            // getPlayerExact yields null for an unknown or offline name, and the online set never
            // contains null, so this check also keeps onPlayer non-null for the next line.
            if(!Bukkit.getOnlinePlayers().contains(onPlayer)){
                player.sendMessage(Prefixes.EcPrefix() + "This Player is not Online");
                return false;
            }
            player.openInventory(onPlayer.getEnderChest());
        } else {
            player.sendMessage(Prefixes.EcPrefix() + "/Invs help " + ChatColor.WHITE + ": for help");
            return false;
        }


        return true;
    }
}

/*
 * Handles the /invs command for players. With no argument or an unknown one it replies with a
 * pointer to the help subcommand. "help" or "h" prints a help listing whose content depends on
 * operator status or the invs.options permission. "options" opens the options GUI for those same
 * privileged players.
 */
package at.dranotro.invs.commands;

import at.dranotro.invs.Prefixes;
import at.dranotro.invs.guis.OptionsGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvsCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        // Non-player senders get false, which makes Bukkit show the command's usage text; nothing
        // else is sent to them.
        if(!(sender instanceof Player)){
            return false;
        }
        Player player = ((Player) sender).getPlayer();
        if(args.length == 0){
            player.sendMessage(Prefixes.InvsPrefix() + "/Invs help " + ChatColor.WHITE + ": for help");
            return false;
        }
        // Subcommand matching is case-sensitive, so "Help" or "HELP" falls through to the final
        // else branch.
        if(args[0].equals("help") || args[0].equals("h")){
            // Either op status or invs.options is enough for the full operator and permission
            // listing; only players with neither get the short list.
            if(!player.isOp() && !player.hasPermission("invs.options")) {
                player.sendMessage(Prefixes.InvsPrefix() + ChatColor.GREEN + "--------Invs Help--------");
                player.sendMessage(Prefixes.InvsPrefix() + "/happyinfo help" + ChatColor.WHITE + ": for help");
                player.sendMessage(Prefixes.EcPrefix() + "/ec" + ChatColor.WHITE + ": to open your EnderChest");
                player.sendMessage(Prefixes.EcPrefix() + "/craft " + ChatColor.WHITE + ": open a CraftingTable");
            }
            else{
                player.sendMessage(Prefixes.InvsPrefix() + ChatColor.GREEN + "--------Invs Operator Help--------");
                player.sendMessage(Prefixes.InvsPrefix() + "/Invs help" + ChatColor.WHITE + ": for help");
                player.sendMessage(Prefixes.InvsPrefix() + "/Invs options " + ChatColor.WHITE + ": change the settings");
                player.sendMessage(Prefixes.EcPrefix() + "/ec <name>" + ChatColor.WHITE + ": to open the EnderChest of a Player");
                player.sendMessage(Prefixes.InvSeePrefix() + "/InvSee <name>" + ChatColor.WHITE + ": to see the Inventory of a Player");
                player.sendMessage(Prefixes.InvSeePrefix() + "/craft" + ChatColor.WHITE + ": open a CraftingTable");
                player.sendMessage("");
                player.sendMessage(Prefixes.InvsPrefix() + ChatColor.GREEN + "--------Permissions Help--------");
                player.sendMessage(Prefixes.PermPrefix() + "invs.options" + ChatColor.WHITE + ": lets open the options");
                player.sendMessage(Prefixes.PermPrefix() + "invs.ec" + ChatColor.WHITE + ": lets open the EC with /ec");
                player.sendMessage(Prefixes.PermPrefix() + "invs.ecsee" + ChatColor.WHITE + ": lets open Ec of a Player");
                player.sendMessage(Prefixes.PermPrefix() + "invs.invsee" + ChatColor.WHITE + ": lets open the Inv of a player");
                player.sendMessage(Prefixes.PermPrefix() + "invs.craft" + ChatColor.WHITE + ": lets open the CraftingTable with /craft");
            }
        }
        else if(args[0].equals("options") && (player.isOp() || player.hasPermission("invs.options"))){
            new OptionsGUI().openGUI(player);
        }
        else{
            player.sendMessage(Prefixes.InvsPrefix() + "/Invs help " + ChatColor.WHITE + ": for help");
            return false;
        }
        // True is reached only after a help listing was printed or the options GUI was opened.
        return true;
    }
}

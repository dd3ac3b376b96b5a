/*
 * Offers sub-commands for the first argument: help to anyone, options only to operators or holders
 * of invs.options, each only while it begins with the typed text.
 */
package at.dranotro.invs.tabcompleter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class InvsCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> list = new ArrayList<>();
        // Nothing is offered once a second argument has begun.
        if(args.length == 1){
            if("help".startsWith(args[0])){
                list.add("help");
            }
            if("options".startsWith(args[0]) && (sender.isOp() || sender.hasPermission("invs.options"))){
                list.add("options");
            }
        }
        return list;
    }
}

/*
 * Plugin entry point. When the server enables it, it constructs Config and logs at FINE level. It
 * then registers the join and options-inventory listeners, binds the ec, invsee, invs and craft
 * commands to their executors, and adds a tab completer for invs.
 */
package at.dranotro.invs;

import at.dranotro.invs.commands.CraftCommand;
import at.dranotro.invs.commands.EcCommand;
import at.dranotro.invs.commands.InvSeeCommand;
import at.dranotro.invs.commands.InvsCommand;
import at.dranotro.invs.listeners.JoinListener;
import at.dranotro.invs.listeners.OptionsInventoryListener;
import at.dranotro.invs.tabcompleter.InvsCompleter;
import at.dranotro.invs.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Config is built first, so it exists before any listener or command is registered and can
        // fire.
        new Config();
        // FINE is below the logger's usual INFO threshold, so this line normally does not appear
        // in the console.
        Bukkit.getLogger().fine(ChatColor.YELLOW + "Plugin wird aktiviert");

        listenerRegistration();
        commandRegistration();
    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().fine(ChatColor.YELLOW + "Plugin wird deaktiviert");
    }

    private void listenerRegistration(){
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new JoinListener(), this);
        pluginManager.registerEvents(new OptionsInventoryListener(), this);
    }

    private void commandRegistration(){
        // Each command name must be declared in the plugin's descriptor; otherwise getCommand
        // returns null and enabling fails at this point.
        getCommand("ec").setExecutor(new EcCommand());
        getCommand("invsee").setExecutor(new InvSeeCommand());
        getCommand("invs").setExecutor(new InvsCommand());
        getCommand("craft").setExecutor(new CraftCommand());
        getCommand("invs").setTabCompleter(new InvsCompleter());
    }
}

// Stand-in for a Minecraft server (not Bukkit's code): loads a plug-in by its plugin.yml, enables it,
// and takes console lines by which players join, type commands and click; it prints what the players see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {

    private final PrintStream out;
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("console", message);
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String node) {
            return true;
        }

        public boolean isPermissionSet(String node) {
            return false;
        }
    };
    private String name;
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    /** java -jar invs-server.jar PLUGIN.jar: the console reads standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        server.console(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Reads plugin.yml from the loader, makes its commands, creates its main class and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        name = (String) description.get("name");
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            // Commands are keyed only by their lowercased names; unlike in Bukkit, no aliases from
            // plugin.yml are made.
            commands.put(command.toString().toLowerCase(), new PluginCommand());
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        out.println(name + " enabled");
    }

    /** Takes lines until "stop" or the end of input, then disables the plug-in. */
    public void console(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.trim().isEmpty()) {
                    run(line.split(" +", 3), line);
                }
            } catch (RuntimeException e) {
                out.println("Can't take \"" + line + "\": " + (e.getCause() == null ? e : e.getCause()));
            }
        }
        plugin.onDisable();
        out.println(name + " disabled");
    }

    private void run(String[] words, String line) {
        if (words[0].equals("join")) {
            join(words[1]);
        } else if (words[0].equals("op")) {
            player(words[1]).op = true;
        } else if (words[0].equals("perm")) {
            player(words[1]).permissions.add(words[2]);
        } else if (words[1].equals("tab")) {
            dispatch(player(words[0]), words[0], words[2], true);
        } else if (words[1].equals("click")) {
            click(player(words[0]), Integer.parseInt(words[2]));
        } else {
            CommandSender sender = words[0].equals("console") ? console : player(words[0]);
            dispatch(sender, words[0], line.substring(words[0].length()).trim(), false);
        }
    }

    private void join(String name) {
        if (players.containsKey(name.toLowerCase())) {
            throw new IllegalArgumentException(name + " is online already");
        }
        players.put(name.toLowerCase(), new StandInPlayer(name, this));
        print(name, "joined the game");
        callEvent(new PlayerJoinEvent());
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    /** Finds the command case-insensitively and calls its executor, or prints what its tab completer gives. */
    private void dispatch(CommandSender sender, String who, String text, boolean tab) {
        if (!text.startsWith("/")) {
            throw new IllegalArgumentException("a command starts with /");
        }
        String[] words = text.substring(1).split(" ", tab ? -1 : 0);
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            throw new IllegalArgumentException("unknown command /" + words[0]);
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!tab) {
            if (!command.getExecutor().onCommand(sender, command, words[0], args)) {
                sender.sendMessage("/" + words[0].toLowerCase()); // false: the usage, which is "/" + the name when plugin.yml gives none
            }
            return;
        }
        // Without a completer nothing is offered here; Bukkit falls back to the executor if it
        // completes, then to online player names.
        TabCompleter completer = command.getTabCompleter();
        print(who, "tab: " + (completer == null ? "" : String.join(", ", completer.onTabComplete(sender, command, words[0], args))));
    }

    private void click(StandInPlayer player, int slot) {
        StandInInventory inventory = (StandInInventory) player.getOpenInventory().getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, inventory.getItem(slot));
        callEvent(event);
        print(player.getName(), "clicked slot " + slot + (event.isCancelled() ? ": cancelled" : ""));
    }

    private void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public methods are scanned, and they run in list order; Bukkit also finds
                // non-public handlers and calls them by priority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A failing handler stops the line here and is printed as "Can't take",
                        // whereas Bukkit logs the error and goes on to other handlers.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }

    /** What a player (or the console) sees, without colour codes. */
    void print(String who, String text) {
        out.println("[" + who + "] " + text.replaceAll("\u00A7.", ""));
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored; Bukkit binds handlers to the plug-in and refuses one
        // that isn't enabled.
        listeners.add(listener);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public StandInPlayer getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<StandInPlayer> getOnlinePlayers() {
        return players.values();
    }
}

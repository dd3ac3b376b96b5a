// Stand-in server (not Bukkit's code): a player who is online, with his permissions, inventories and open view.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Imitates an online player whose messages and inventory updates are printed through the server
 * rather than sent to a client.
 */
public class StandInPlayer implements Player {

    private final String name;
    private final Server server;
    private final StandInInventory inventory = new StandInInventory("Inventory", this, 36);
    private final StandInInventory enderChest = new StandInInventory("Ender Chest", this, 27);
    private Inventory open = new StandInInventory("Crafting", this, 5);
    boolean op;
    final Set<String> permissions = new HashSet<>();

    StandInPlayer(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print(name, message);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node) || op;
    }

    @Override
    public boolean isPermissionSet(String node) {
        return permissions.contains(node);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        open = inventory;
        server.print(name, "opens " + ((StandInInventory) open).describe());
        return getOpenInventory();
    }

    @Override
    public InventoryView getOpenInventory() {
        final Inventory top = open;
        return new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return top;
            }
        };
    }

    /**
     * Location and force are ignored here, unlike Bukkit, which uses them to place and check the
     * crafting table.
     */
    @Override
    public InventoryView openWorkbench(Location location, boolean force) {
        return openInventory(new StandInInventory("Crafting Table", this, 10));
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public void updateInventory() {
        server.print(name, "updates " + ((StandInInventory) open).describe());
    }
}

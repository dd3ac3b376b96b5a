// Stand-in for the Bukkit API (not Bukkit's code): only what Invs calls, run by the stand-in server in stubs/.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean isOp();

    boolean hasPermission(String name);

    boolean isPermissionSet(String name);
}

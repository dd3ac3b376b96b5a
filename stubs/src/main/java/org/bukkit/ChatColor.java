// Stand-in for the Bukkit API (not Bukkit's code): only what Invs calls, run by the stand-in server in stubs/.
package org.bukkit;

public enum ChatColor {
    DARK_GRAY('8'), GREEN('a'), YELLOW('e'), WHITE('f'), GOLD('6'), BOLD('l'), GRAY('7'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}

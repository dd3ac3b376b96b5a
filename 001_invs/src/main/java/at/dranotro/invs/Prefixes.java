/*
 * Builds the coloured chat tags that commands put in front of their messages. Each method returns
 * a label in green inside dark-gray brackets and ends with yellow, so any text appended right
 * after the prefix shows in yellow.
 */
package at.dranotro.invs;

import org.bukkit.ChatColor;

public class Prefixes {

    public static String InvsPrefix(){
        return ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Invs" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW;
    }

    public static String EcPrefix(){
        return ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "EChest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW;
    }

    public static String InvSeePrefix(){
        return ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "InvSee" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW;
    }

    public static String CraftPrefix(){
        return ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Crafter" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW;
    }

    public static String PermPrefix(){
        return ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Permissions" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW;
    }

}

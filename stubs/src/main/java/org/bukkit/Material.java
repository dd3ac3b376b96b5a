// Stand-in for the Bukkit API (not Bukkit's code): only what Invs calls, run by the stand-in server in stubs/.
package org.bukkit;

/**
 * Only four of Bukkit's materials.
 */
public enum Material {
    GRAY_STAINED_GLASS_PANE, LIME_DYE, GRAY_DYE, RED_DYE
}

/*
 * On each player join, writes a default value for any of four Options.*.active config keys that is
 * not yet present and leaves existing values unchanged; each key is checked and written
 * separately, so an IOException on one write is printed and the remaining keys are still tried.
 */
package at.dranotro.invs.listeners;

import at.dranotro.invs.utils.Config;

import java.io.IOException;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    /**
     * Defaults used here: EChest and Craft get 2, EChestSee and InvSee get 1.
     */
    @EventHandler
    public void OnJoin(PlayerJoinEvent event){

        //Options
        if(!Config.contains("Options.EChest.active")) {
            try {
                Config.set("Options.EChest.active", 2);
                } catch (IOException e) {
                e.printStackTrace();
                }
            }
        if(!Config.contains("Options.EChestSee.active")) {
            try {
                Config.set("Options.EChestSee.active", 1);
            } catch (IOException e) {
            e.printStackTrace();
            }
        }
        if(!Config.contains("Options.InvSee.active")) {
            try {
                Config.set("Options.InvSee.active", 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(!Config.contains("Options.Craft.active")) {
            try {
                Config.set("Options.Craft.active", 2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

// Spigot stand-in
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;

    @Override
    public void sendMessage(String message) {
        // Prints colour-stripped text to stdout; Spigot sends it to the player's client.
        System.out.println(ChatColor.stripColor(message));
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}

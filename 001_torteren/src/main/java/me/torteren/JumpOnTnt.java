/*
 * Spawns primed TNT at a player's feet whenever a move raises their block Y, but only while an
 * operator has switched the feature on with the "tnt" command. The listener and the command share
 * the static active flag, which starts false, so nothing spawns until the command is first run.
 * The command is added straight to the server's command map through a CraftServer cast.
 */
package me.torteren;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class JumpOnTnt extends JavaPlugin {

    private static JumpOnTnt instance;
    private static boolean active;

    @Override
    public void onEnable() {
        instance = this;

        getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            private void onJump(PlayerMoveEvent event) {
                if (!active) return;
                // Whole-block comparison: rising from y 64.9 to 65.1 triggers, while 64.2 to 64.9
                // does not; climbing stairs or ladders also triggers.
                if (event.getTo().getBlockY() > event.getFrom().getBlockY()) {
                    event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), TNTPrimed.class);
                }
            }
        }, this);

        ((CraftServer) getServer()).getCommandMap().register("JumpOnTnt", new Command("tnt") {
            @Override
            public boolean execute(CommandSender sender, String commandLabel, String[] args) {
                // Non-operators leave the flag unchanged and get no message.
                if (!sender.isOp()) return false;
                active = !active;

                if (active) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a✧ &eJumpOnTnt &afoi Ativado!"));
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c✧ &eJumpOnTnt &cfoi Desativado!"));
                }

                return false;
            }
        });
    }

    @Override
    public void onDisable() {

    }

    /**
     * Returns null until onEnable has run.
     */
    public static JumpOnTnt getInstance() {
        return instance;
    }
}

/*
 * Runs a console session that loads the plugins onto a new server, spawns an operator player at y
 * 64, and turns each input line into a move, a hand change, a click, a snowball throw, projectile
 * hits or a slash command. After each handled line it prints the held item, every entity with its
 * position, item and velocity, then the explosions recorded since the last report. A malformed
 * line prints the list of actions and skips the report.
 */
package me.torteren;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Example {

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.loadPlugins();
        World world = new World();
        Player player = world.spawn(new Location(world, 0, 64, 0, 0, 0), Player.class);
        // A player's isOp stays false until set, so this lets the player pass operator checks in
        // plugin commands.
        player.setOp(true);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            // Splits on runs of spaces; an empty line yields one empty word, which reaches default
            // and, lacking a slash, prints the usage.
            String[] words = line.split(" +");
            try {
                switch (words[0]) {
                    case "move":
                        // getLocation returns a copy, so add builds the target without moving the
                        // player; "move 0 1 0" from y 64 targets y 65.
                        Location to = player.getLocation().add(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                        server.getPluginManager().callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
                        // The teleport follows the event whatever the handlers did, so the player
                        // always ends at the target.
                        player.teleport(to);
                        break;
                    case "give":
                        // An unknown material or a bad number throws IllegalArgumentException
                        // (NumberFormatException is one), and missing words throw an index error,
                        // both caught below.
                        player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2])));
                        break;
                    case "click":
                        // The event carries whatever is in hand, null when the hand is empty.
                        server.getPluginManager().callEvent(new PlayerInteractEvent(player, player.getInventory().getItemInMainHand()));
                        break;
                    case "throw":
                        // The snowball starts at eye height with zero velocity and has no effect
                        // until hit is used.
                        world.spawn(player.getEyeLocation(), Snowball.class);
                        break;
                    case "hit":
                        // Iterates a copy because handlers may remove or spawn entities, which
                        // would break iteration over the live list.
                        for (Entity entity : new ArrayList<>(world.getEntities())) {
                            if (entity instanceof Projectile) server.getPluginManager().callEvent(new ProjectileHitEvent((Projectile) entity));
                        }
                        break;
                    default:
                        // Only lines starting with a slash reach the command map; anything else
                        // prints the usage.
                        if (!line.startsWith("/")) throw new IllegalArgumentException(line);
                        // dispatch returns false only when no command is registered under the
                        // first word.
                        if (!server.getCommandMap().dispatch(player, line.substring(1))) System.out.println("Unknown command");
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Actions: /LABEL ARGS, move DX DY DZ, give MATERIAL AMOUNT, click, throw, hit");
                // Skips the report, so a failed line prints only the usage.
                continue;
            }
            System.out.println("hand: " + Objects.toString(player.getInventory().getItemInMainHand(), "nothing"));
            for (Entity entity : world.getEntities()) {
                System.out.println(entity.getClass().getSimpleName() + " at " + entity.getLocation()
                        + (entity instanceof Item ? " " + ((Item) entity).getItemStack() + (entity.isGlowing() ? " glowing" : "") : "")
                        + (entity instanceof Projectile ? " moving " + entity.getVelocity() : ""));
            }
            for (World.Explosion explosion : world.getExplosions()) {
                System.out.println("explosion at " + explosion.location + " power " + explosion.power);
            }
            // Clears the recorded explosions so each is printed once, while entities persist
            // across lines.
            world.getExplosions().clear();
        }
    }
}

/*
 * Turns thrown snowballs into random item drops and fire charges into thrown fireballs on a Bukkit
 * server, with an operator command that switches the snowball drops on and off. On enable, the
 * plugin registers one anonymous listener for projectile hits and player interactions, then
 * registers the toggle command directly in the server's command map. The static enabled flag is
 * the only state that the listener and the command share. It gates snowball drops but not fireball
 * explosions. Fire charges can come out of the snowball loot table, which ties the two features
 * together.
 */
package me.torteren;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. All behaviour is wired up in onEnable, and the class keeps a static
 * reference to itself alongside the loot table and the toggle flag.
 */
public class SnowBallDrop extends JavaPlugin {

    /**
     * Holds the running plugin once onEnable has run. It is null before then, and onDisable does
     * not clear it.
     */
    private static SnowBallDrop instance;
    /**
     * One shared generator serves both the loot pick and the explosion power.
     */
    private static final Random RANDOM = new Random();

    /**
     * Loot table for snowball hits, drawn uniformly by index, so repeated entries act as weights.
     * Of the 55 entries, 8 are enchanted golden apples (chance 8/55) and 6 are fire charges
     * (6/55), while each enchanted tool or armour piece appears once (1/55). The stacks are built
     * once, when the plugin object is created, and the same stack objects are passed to every
     * drop.
     */
    private List<ItemStack> items = Lists.newArrayList(
            new ItemBuilder(Material.DIAMOND_HELMET).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 53).enchantment(Enchantment.DURABILITY, 1020).enchantment(Enchantment.WATER_WORKER, 12).enchantment(Enchantment.KNOCKBACK, 2).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 283).enchantment(Enchantment.THORNS, 23).build(),
            new ItemBuilder(Material.DIAMOND_HELMET).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 19).enchantment(Enchantment.DURABILITY, 120).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 15).enchantment(Enchantment.WATER_WORKER, 25).build(),
            new ItemBuilder(Material.DIAMOND_HELMET).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 40).enchantment(Enchantment.DURABILITY, 520).enchantment(Enchantment.WATER_WORKER, 22).enchantment(Enchantment.MENDING, 23).build(),
            new ItemBuilder(Material.DIAMOND_HELMET).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 25).enchantment(Enchantment.DURABILITY, 350).enchantment(Enchantment.WATER_WORKER, 245).enchantment(Enchantment.THORNS, 10).build(),
            new ItemBuilder(Material.DIAMOND_HELMET).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 31).enchantment(Enchantment.DURABILITY, 131).enchantment(Enchantment.WATER_WORKER, 1212).enchantment(Enchantment.PROTECTION_FIRE, 234).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.DIAMOND_CHESTPLATE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 20).enchantment(Enchantment.DURABILITY, 23).enchantment(Enchantment.THORNS, 32).build(),
            new ItemBuilder(Material.DIAMOND_CHESTPLATE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 32).enchantment(Enchantment.DURABILITY, 216).enchantment(Enchantment.MENDING, 53).build(),
            new ItemBuilder(Material.DIAMOND_CHESTPLATE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 29).enchantment(Enchantment.DURABILITY, 432).enchantment(Enchantment.PROTECTION_FIRE, 231).build(),
            new ItemBuilder(Material.DIAMOND_CHESTPLATE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 25).enchantment(Enchantment.DURABILITY, 123).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 642).build(),
            new ItemBuilder(Material.DIAMOND_CHESTPLATE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 54).enchantment(Enchantment.DURABILITY, 440).enchantment(Enchantment.THORNS, 27).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.DIAMOND_LEGGINGS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 23).enchantment(Enchantment.DURABILITY, 2320).enchantment(Enchantment.PROTECTION_FIRE, 1324).build(),
            new ItemBuilder(Material.DIAMOND_LEGGINGS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 43).enchantment(Enchantment.DURABILITY, 532).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 453).enchantment(Enchantment.PROTECTION_PROJECTILE, 321).enchantment(Enchantment.THORNS, 12).build(),
            new ItemBuilder(Material.DIAMOND_LEGGINGS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 17).enchantment(Enchantment.DURABILITY, 1302).enchantment(Enchantment.PROTECTION_FIRE, 22).enchantment(Enchantment.MENDING, 223).build(),
            new ItemBuilder(Material.DIAMOND_LEGGINGS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 84).enchantment(Enchantment.DURABILITY, 424).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 234).build(),
            new ItemBuilder(Material.DIAMOND_LEGGINGS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 34).enchantment(Enchantment.DURABILITY, 4238).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 143).enchantment(Enchantment.PROTECTION_PROJECTILE, 212).build(),
            new ItemBuilder(Material.FIRE_CHARGE).build(),
            new ItemBuilder(Material.FIRE_CHARGE).build(),
            new ItemBuilder(Material.DIAMOND_BOOTS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 52).enchantment(Enchantment.DURABILITY, 323).enchantment(Enchantment.SOUL_SPEED, 23).build(),
            new ItemBuilder(Material.DIAMOND_BOOTS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 54).enchantment(Enchantment.DURABILITY, 231).enchantment(Enchantment.PROTECTION_FALL, 20).build(),
            new ItemBuilder(Material.DIAMOND_BOOTS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 42).enchantment(Enchantment.DURABILITY, 2230).enchantment(Enchantment.SOUL_SPEED, 20).enchantment(Enchantment.PROTECTION_PROJECTILE, 2230).build(),
            new ItemBuilder(Material.DIAMOND_BOOTS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 35).enchantment(Enchantment.DURABILITY, 440).enchantment(Enchantment.PROTECTION_PROJECTILE, 223).build(),
            new ItemBuilder(Material.DIAMOND_BOOTS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 36).enchantment(Enchantment.DURABILITY, 255).enchantment(Enchantment.PROTECTION_FALL, 20).build(),
            new ItemBuilder(Material.FIRE_CHARGE).build(),
            new ItemBuilder(Material.FIRE_CHARGE).build(),
            new ItemBuilder(Material.FIRE_CHARGE).build(),
            new ItemBuilder(Material.DIAMOND_AXE).enchantment(Enchantment.DIG_SPEED, 52).enchantment(Enchantment.DURABILITY, 1656).build(),
            new ItemBuilder(Material.DIAMOND_SWORD).enchantment(Enchantment.DAMAGE_ALL, 130).enchantment(Enchantment.DURABILITY, 345).enchantment(Enchantment.FIRE_ASPECT, 10).enchantment(Enchantment.KNOCKBACK, 2).build(),
            new ItemBuilder(Material.DIAMOND_SWORD).enchantment(Enchantment.DAMAGE_ALL, 145).enchantment(Enchantment.DURABILITY, 100).enchantment(Enchantment.FIRE_ASPECT, 10).enchantment(Enchantment.KNOCKBACK, 1).build(),
            new ItemBuilder(Material.DIAMOND_SWORD).enchantment(Enchantment.DAMAGE_ALL, 5).enchantment(Enchantment.DURABILITY, 3).enchantment(Enchantment.FIRE_ASPECT, 13).build(),
            new ItemBuilder(Material.DIAMOND_PICKAXE).enchantment(Enchantment.DIG_SPEED, 10).enchantment(Enchantment.DURABILITY, 137).enchantment(Enchantment.LOOT_BONUS_BLOCKS, 7).build(),
            new ItemBuilder(Material.DIAMOND_SHOVEL).enchantment(Enchantment.DIG_SPEED, 100).enchantment(Enchantment.DURABILITY, 230).build(),
            new ItemBuilder(Material.FIRE_CHARGE).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.LEATHER_HELMET).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 423).build(),
            new ItemBuilder(Material.LEATHER_CHESTPLATE).enchantment(Enchantment.PROTECTION_FIRE, 312).build(),
            new ItemBuilder(Material.LEATHER_LEGGINGS).enchantment(Enchantment.PROTECTION_PROJECTILE, 56).build(),
            new ItemBuilder(Material.LEATHER_BOOTS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 299).build(),
            new ItemBuilder(Material.ENCHANTED_GOLDEN_APPLE).build(),
            new ItemBuilder(Material.WOODEN_AXE).enchantment(Enchantment.DAMAGE_ALL, 219).enchantment(Enchantment.DIG_SPEED, 329).build(),
            new ItemBuilder(Material.WOODEN_SWORD).enchantment(Enchantment.DAMAGE_ALL, 100).build(),
            new ItemBuilder(Material.WOODEN_PICKAXE).enchantment(Enchantment.DIG_SPEED, 129).build(),
            new ItemBuilder(Material.NETHERITE_HELMET).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 190).enchantment(Enchantment.DURABILITY, 511).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 245).enchantment(Enchantment.PROTECTION_FIRE, 236).build(),
            new ItemBuilder(Material.NETHERITE_CHESTPLATE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 192).enchantment(Enchantment.DURABILITY, 332).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 123).enchantment(Enchantment.PROTECTION_FIRE, 143).build(),
            new ItemBuilder(Material.NETHERITE_LEGGINGS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 231).enchantment(Enchantment.DURABILITY, 926).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 421).enchantment(Enchantment.PROTECTION_FIRE, 245).build(),
            new ItemBuilder(Material.NETHERITE_BOOTS).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 323).enchantment(Enchantment.DURABILITY, 236).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 252).enchantment(Enchantment.PROTECTION_FIRE, 324).build(),
            new ItemBuilder(Material.NETHERITE_AXE).enchantment(Enchantment.DAMAGE_ALL, 121).enchantment(Enchantment.DIG_SPEED, 121).build(),
            new ItemBuilder(Material.NETHERITE_SWORD).enchantment(Enchantment.DAMAGE_ALL, 234).enchantment(Enchantment.DURABILITY, 236).build(),
            new ItemBuilder(Material.NETHERITE_PICKAXE).enchantment(Enchantment.DIG_SPEED, 42).enchantment(Enchantment.DURABILITY, 22).build(),
            new ItemBuilder(Material.NETHERITE_SHOVEL).enchantment(Enchantment.DIG_SPEED, 12).enchantment(Enchantment.DURABILITY, 564).build()
    );

    /**
     * Toggle for snowball drops, read by the hit handler and flipped by /snow. It starts false, so
     * drops stay off until an operator runs the command once.
     */
    static boolean enabled;

    /**
     * Registers the listener and the command. instance is assigned first, so getInstance returns
     * this plugin from then on.
     */
    @Override
    public void onEnable() {
        instance = this;

        getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            private void onHit(ProjectileHitEvent event) {
                // A snowball only counts while enabled. A snowball hit with drops off falls
                // through to the Fireball test, fails it, and the event passes unchanged.
                if (event.getEntity() instanceof Snowball && enabled) {
                    // The position is copied before the projectile is removed, so the drop point
                    // is taken from the entity's last location.
                    Location location = event.getEntity().getLocation().clone();
                    event.getEntity().remove();
                    // Picks an index from 0 to size-1; for example, a draw of 5 gives the first
                    // enchanted golden apple. The dropped item entity is set glowing.
                    location.getWorld().dropItem(location, items.get(RANDOM.nextInt(items.size()))).setGlowing(true);
                } else if (event.getEntity() instanceof Fireball) {
                    // Fireball hits are handled whether or not enabled is set.
                    Location location = event.getEntity().getLocation().clone();
                    event.getEntity().remove();
                    // nextInt(25) yields a power from 0 to 24 inclusive, so some hits produce a
                    // zero-power explosion.
                    location.createExplosion(RANDOM.nextInt(25));
                }
            }

            // Each interaction event that carries a fire charge, whichever click caused it, uses
            // up one charge and launches a fireball.
            @EventHandler
            private void onInteract(PlayerInteractEvent event) {
                // getItem is null for empty-hand interactions, so the null test must come before
                // the type check.
                if (event.getItem() != null && event.getItem().getType() == Material.FIRE_CHARGE) {
                    // Cancelling stops the server's default handling of this interaction with the
                    // charge.
                    event.setCancelled(true);
                    // A stack of several loses one charge, while a lone charge is removed from the
                    // inventory; for example, 3 becomes 2, but 1 is taken out entirely.
                    if (event.getItem().getAmount() > 1) {
                        event.getItem().setAmount(event.getItem().getAmount() - 1);
                    } else {
                        event.getPlayer().getInventory().removeItem(event.getItem());
                    }
                    // The fireball spawns at the player's eye position, so it starts from where
                    // the player is looking.
                    Fireball fireball = event.getPlayer().getWorld().spawn(event.getPlayer().getEyeLocation(), Fireball.class);
                    // getDirection gives a unit vector along the player's view, scaled here by 2;
                    // for example, looking straight along +X gives a velocity of (2, 0, 0).
                    fireball.setVelocity(event.getPlayer().getEyeLocation().getDirection().multiply(2.0));
                }
            }
        }, this);

        ((CraftServer) getServer()).getCommandMap().register("SnowBallDrop", new Command("snow") {
            // Flips enabled each time an operator runs /snow and reports the new state in colour,
            // with '&' codes converted by translateAlternateColorCodes. The command is registered
            // with "SnowBallDrop" as its fallback prefix.
            @Override
            public boolean execute(CommandSender sender, String commandLabel, String[] args) {
                // Non-operators get false back with no message, and the flag is left untouched.
                if (!sender.isOp()) return false;
                if (enabled) {
                    enabled = false;
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c■ &3SnowItemDrop &4Desativado!"));
                } else {
                    enabled = true;
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a■ &3SnowItemDrop &9Ativado!"));
                }
                // Reached from both branches, so an operator's run always reports success.
                return true;
            }
        });
    }

    /**
     * Nothing is torn down here, so enabled and instance keep their values.
     */
    @Override
    public void onDisable() {

    }

    /**
     * Static access to the plugin. It returns null if called before onEnable.
     */
    public static SnowBallDrop getInstance() {
        return instance;
    }
}

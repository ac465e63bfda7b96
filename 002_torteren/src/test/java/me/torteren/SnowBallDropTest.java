/*
 * Exercises a plugin whose "snow" command switches a mode under which a snowball that hits drops a
 * glowing item, while a fireball that hits explodes whatever the mode, and a click with fire
 * charges launches a fireball. Each test builds a new server, world and player at y 64, then
 * checks the world's entity list and its recorded explosions.
 */
package me.torteren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SnowBallDropTest {

    private final CraftServer server = new CraftServer();
    private final World world = new World();
    private final Player player = world.spawn(new Location(world, 0, 64, 0, 0, 0), Player.class);
    private final List<String> messages = new ArrayList<>();

    SnowBallDropTest() throws Exception {
        server.loadPlugins();
    }

    private void toggle() {
        server.getCommandMap().dispatch(messages::add, "snow");
    }

    private void hit(Class<? extends Projectile> type) {
        // The projectile is spawned at y 70 and stays in the world's entity list unless a handler
        // removes it, so the counts below include it.
        server.getPluginManager().callEvent(new ProjectileHitEvent(world.spawn(new Location(world, 0, 70, 0, 0, 0), type)));
    }

    private PlayerInteractEvent click(ItemStack item) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, item);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void commandTurnsItOnThenOff() {
        server.getCommandMap().dispatch(player, "snow");
        toggle();
        toggle();
        assertTrue(messages.get(0).endsWith("Ativado!"));
        assertTrue(messages.get(1).endsWith("Desativado!"));
    }

    @Test
    void snowballHitDropsAGlowingItemOnlyWhileOnAndFireballHitExplodesEitherWay() {
        hit(Snowball.class);
        hit(Fireball.class);
        toggle();
        hit(Snowball.class);
        hit(Fireball.class);
        toggle();
        // The expected list of player, first snowball and drop means the snowball hit while off
        // stays, both fireballs are removed, and the snowball hit while on is replaced by the
        // item.
        assertEquals(3, world.getEntities().size());
        assertTrue(world.getEntities().get(1) instanceof Snowball);
        Item drop = (Item) world.getEntities().get(2);
        assertTrue(drop.isGlowing());
        assertEquals(70, drop.getLocation().getY());
        assertEquals(2, world.getExplosions().size());
        // Either explosion may have any power from 0 to 24.
        assertTrue(world.getExplosions().stream().allMatch(explosion -> explosion.power >= 0 && explosion.power <= 24));
    }

    @Test
    void onlyAFireChargeClickUsesOneUpAndLaunchesAFireball() {
        ItemStack charges = new ItemStack(Material.FIRE_CHARGE, 2);
        player.getInventory().setItemInMainHand(charges);
        // Neither an empty click nor a sword click may be cancelled or spawn anything, so only the
        // player remains.
        assertFalse(click(null).isCancelled());
        assertFalse(click(new ItemStack(Material.DIAMOND_SWORD)).isCancelled());
        assertEquals(1, world.getEntities().size());
        assertTrue(click(charges).isCancelled());
        assertEquals(1, charges.getAmount());
        Fireball fireball = (Fireball) world.getEntities().get(1);
        // 64 plus the eye height of 1.62; the tolerance absorbs double rounding.
        assertEquals(65.62, fireball.getLocation().getY(), 1e-9);
        // Yaw and pitch 0 give the direction (0, 0, 1), so a z speed of 2 is that direction times
        // 2.
        assertEquals(2, fireball.getVelocity().getZ(), 1e-9);
        // This click uses the last charge, after which the main hand must be empty.
        click(charges);
        assertNull(player.getInventory().getItemInMainHand());
    }
}

/*
 * Exercises a plugin, enabled by the server's loadPlugins, whose "tnt" command switches a mode on
 * and off and which spawns primed TNT when a player jumps while the mode is on. Each test gets a
 * new server, world and player at y 64.5, and checks the command's replies and the world's entity
 * list.
 */
package me.torteren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

class JumpOnTntTest {

    private final CraftServer server = new CraftServer();
    private final World world = new World();
    private final Player player = world.spawn(new Location(world, 0, 64.5, 0, 0, 0), Player.class);
    private final List<String> messages = new ArrayList<>();

    JumpOnTntTest() throws Exception {
        server.loadPlugins();
    }

    private void toggle() {
        // Passing messages::add works as a sender because CommandSender has the one abstract
        // method sendMessage, so every reply lands in messages.
        server.getCommandMap().dispatch(messages::add, "tnt");
    }

    /**
     * Fires a move event dy upward without teleporting, so the player stays at 64.5 for every
     * call.
     */
    private void move(double dy) {
        Location from = player.getLocation();
        server.getPluginManager().callEvent(new PlayerMoveEvent(player, from, from.clone().add(0, dy, 0)));
    }

    @Test
    void commandTurnsItOnThenOff() {
        // This player is not op, and the test expects the mode to stay off, because the next
        // toggle must report it turned on.
        server.getCommandMap().dispatch(player, "tnt");
        toggle();
        toggle();
        assertTrue(messages.get(0).endsWith("foi Ativado!"));
        assertTrue(messages.get(1).endsWith("foi Desativado!"));
    }

    @Test
    void onlyAJumpWhileOnSpawnsTntWhereThePlayerStands() {
        move(1);
        toggle();
        // A rise of 0.4 while on must not count as a jump, but the rise of 1 after it must; the
        // first rise of 1 came while off.
        move(0.4);
        move(1);
        toggle();
        assertEquals(2, world.getEntities().size());
        // Index 1 is the only TNT after the player, and its y must be the player's 64.5, not the
        // 65.5 the move pointed to.
        assertEquals(64.5, ((TNTPrimed) world.getEntities().get(1)).getLocation().getY());
    }
}

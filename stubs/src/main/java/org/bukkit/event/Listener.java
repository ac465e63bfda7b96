// Stand-in for the Spigot server.
package org.bukkit.event;

public interface Listener {
}

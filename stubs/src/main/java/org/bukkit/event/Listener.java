// Spigot stand-in
package org.bukkit.event;

public interface Listener {
}

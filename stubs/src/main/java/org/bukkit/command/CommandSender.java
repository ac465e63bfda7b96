// Spigot stand-in
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    /**
     * Defaults to true here; Spigot has no default.
     */
    default boolean isOp() {
        return true;
    }
}

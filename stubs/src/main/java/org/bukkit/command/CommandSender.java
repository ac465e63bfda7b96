// Stand-in for the Spigot server.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}

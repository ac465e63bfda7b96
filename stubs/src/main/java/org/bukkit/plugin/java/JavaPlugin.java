// Spigot stand-in
package org.bukkit.plugin.java;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public abstract class JavaPlugin {

    private CraftServer server;

    public final void init(CraftServer server) {
        this.server = server;
    }

    public CraftServer getServer() {
        return server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}

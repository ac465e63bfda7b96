// Spigot stand-in
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Properties;

import org.bukkit.command.CommandMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {

    private final PluginManager pluginManager = new PluginManager();
    private final CommandMap commandMap = new CommandMap();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }

    public void loadPlugins() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
            // "key: value" lines read as properties
            Properties description = new Properties();
            try (InputStream in = url.openStream()) {
                description.load(in);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
            plugin.init(this);
            // Spigot calls onLoad first and orders plugins by dependencies; here each enables as
            // found.
            plugin.onEnable();
        }
    }
}

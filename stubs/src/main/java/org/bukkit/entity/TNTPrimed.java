// Stand-in for the Spigot server.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
}

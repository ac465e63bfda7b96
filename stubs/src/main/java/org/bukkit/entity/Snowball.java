// Stand-in for the Spigot server.
package org.bukkit.entity;

public class Snowball extends Projectile {
}

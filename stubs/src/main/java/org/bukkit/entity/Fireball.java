// Stand-in for the Spigot server.
package org.bukkit.entity;

public class Fireball extends Projectile {
}

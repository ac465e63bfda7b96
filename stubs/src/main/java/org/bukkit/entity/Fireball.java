// Spigot stand-in
package org.bukkit.entity;

public class Fireball extends Projectile {
}

// Spigot stand-in
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

    private final List<Entity> entities = new ArrayList<>();
    private final List<Explosion> explosions = new ArrayList<>();

    /**
     * Returns the live list, which Entity.remove edits, unlike Spigot, which returns a new list.
     */
    public List<Entity> getEntities() {
        return entities;
    }

    public List<Explosion> getExplosions() {
        return explosions;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        T entity;
        try {
            entity = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        entity.teleport(location);
        entities.add(entity);
        return entity;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = spawn(location, Item.class);
        drop.setItemStack(item);
        return drop;
    }

    public void createExplosion(Location location, float power) {
        explosions.add(new Explosion(location.clone(), power));
    }

    public static class Explosion {

        public final Location location;
        public final float power;

        Explosion(Location location, float power) {
            this.location = location;
            this.power = power;
        }
    }
}

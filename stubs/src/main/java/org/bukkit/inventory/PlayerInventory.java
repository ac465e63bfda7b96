// Spigot stand-in
package org.bukkit.inventory;

public class PlayerInventory {

    private ItemStack itemInMainHand;

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }

    /**
     * Spigot matches by type; here, same object only.
     */
    public void removeItem(ItemStack item) {
        if (item == itemInMainHand) itemInMainHand = null;
    }
}

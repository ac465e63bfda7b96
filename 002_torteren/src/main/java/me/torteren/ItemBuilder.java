/*
 * Builds an ItemStack of one material, adding enchantments through chained calls that skip the
 * usual level limits.
 */
package me.torteren;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class ItemBuilder {

    private final ItemStack item;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
    }

    public ItemBuilder enchantment(Enchantment enchantment, int level) {
        item.addUnsafeEnchantment(enchantment, level);
        return this;
    }

    /**
     * Returns the same stack each time, so later enchantment calls still change an item already
     * built.
     */
    public ItemStack build() {
        return item;
    }
}

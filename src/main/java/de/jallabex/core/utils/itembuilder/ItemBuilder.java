/*
 * A fluent builder around one ItemStack: each setter changes that stack and returns the builder so
 * calls chain, and build returns the same stack, not a copy.
 */
package de.jallabex.core.utils.itembuilder;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private final ItemStack item;

    public ItemBuilder(Material material) { this.item = new ItemStack(material); }

    public ItemBuilder setDurability(short durability) {
        item.setDurability(durability);
        return this;
    }

    public ItemBuilder setName(String name) {
        // Bukkit's getItemMeta hands back a copy, so the edited meta must be written back with
        // setItemMeta or the change is lost.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        ItemMeta meta = item.getItemMeta();
        // Passing no lore lines gives an empty lore list.
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() { return item; }
}

// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps no type, durability or meta, unlike Bukkit.
 */
public class ItemStack {
  public ItemStack(Material type) {}
  public void setDurability(short durability) {}
  public ItemMeta getItemMeta() { return new ItemMeta(); }
  public void setItemMeta(ItemMeta meta) {}
}

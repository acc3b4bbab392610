// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  private final Material type;
  private short durability;
  private ItemMeta meta = new ItemMeta();
  public ItemStack(Material type) { this.type = type; }
  public void setDurability(short durability) { this.durability = durability; }
  public ItemMeta getItemMeta() { return meta; }
  public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}

// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Stores nothing, unlike Bukkit.
 */
public class ItemMeta {
  public void setDisplayName(String displayName) {}
  public void setLore(List<String> lore) {}
}

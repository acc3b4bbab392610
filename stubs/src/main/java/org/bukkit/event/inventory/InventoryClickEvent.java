// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public class InventoryClickEvent {
  private final Inventory inventory;
  private final ItemStack currentItem;
  private final InventoryAction action;
  private boolean cancelled;

  public InventoryClickEvent(Inventory inventory, int slot, InventoryAction action) {
    this.inventory = inventory;
    // Read once here, unlike Bukkit, which reads the view's slot on each getCurrentItem call.
    this.currentItem = inventory.getItem(slot);
    this.action = action;
  }

  public Inventory getInventory() { return inventory; }
  public InventoryAction getAction() { return action; }
  public ItemStack getCurrentItem() { return currentItem; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

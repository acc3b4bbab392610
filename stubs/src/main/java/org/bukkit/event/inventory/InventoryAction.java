// Bukkit API stand-in.
package org.bukkit.event.inventory;

public enum InventoryAction { UNKNOWN, NOTHING, MOVE_TO_OTHER_INVENTORY, PICKUP_ALL }

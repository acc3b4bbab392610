// Bukkit API stand-in.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Bukkit {
  private static Server server;
  public static Server getServer() { return server; }
  public static void setServer(Server server) { Bukkit.server = server; }
  public static List<Player> getOnlinePlayers() { return server.players; }
  /**
   * Accepts any size, unlike Bukkit, which requires a multiple of nine.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
  public static Inventory createInventory(Object owner, InventoryType type, String title) { return new Inventory(type.size, title); }
}

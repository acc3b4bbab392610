// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.inventory.Inventory;

public class Player {
  public final List<String> messages = new ArrayList<>();
  private final String name;
  private final List<String> permissions;
  private Inventory openInventory;

  public Player(String name, String... permissions) {
    this.name = name;
    this.permissions = Arrays.asList(permissions);
  }

  /**
   * Checks only the listed names, unlike Bukkit, where ops and permission defaults also grant
   * access.
   */
  public boolean hasPermission(String permission) { return permissions.contains(permission); }
  public Inventory getOpenInventory() { return openInventory; }

  public void sendMessage(String message) {
    messages.add(message);
    System.out.println("[" + name + "] " + message);
  }

  public void openInventory(Inventory inventory) {
    openInventory = inventory;
    System.out.println("[" + name + "] opens " + inventory.getTitle());
  }
}

// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;

public class Server {
  final List<Player> players = new ArrayList<>();
  public final List<Runnable> tasks = new ArrayList<>();
  private final PluginManager pluginManager = new PluginManager();
  public PluginManager getPluginManager() { return pluginManager; }
  public void tick() { tasks.forEach(Runnable::run); }

  public void join(Player player) {
    players.add(player);
    pluginManager.callEvent(new PlayerJoinEvent(player));
  }

  public PlayerCommandPreprocessEvent chat(Player player, String line) {
    return pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line));
  }

  public InventoryClickEvent click(Player player, int slot, InventoryAction action) {
    return pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), slot, action));
  }
}

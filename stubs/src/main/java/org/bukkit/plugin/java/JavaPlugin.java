// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.*;

public abstract class JavaPlugin {
  private String name;
  public void init(String name) { this.name = name; }
  public void onEnable() {}
  public void onDisable() {}
  public Server getServer() { return Bukkit.getServer(); }
  public File getDataFolder() { return new File("plugins", name); }
  public Logger getLogger() { return Logger.getLogger(name); }
}

// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  /**
   * Ignores priority and rethrows handler errors, unlike Bukkit, which orders handlers by priority
   * and logs their errors.
   */
  public <T> T callEvent(T event) {
    for (Listener listener : listeners)
      for (Method method : listener.getClass().getDeclaredMethods())
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) try {
          method.setAccessible(true);
          method.invoke(listener, event);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
    return event;
  }
}

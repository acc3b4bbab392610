/*
 * JUnit tests that drive the plugin through the stub server. Before each test, Core is enabled and
 * Alex joins with core.default and core.run; the tests then check config loading, the MySQL link,
 * player caching, command dispatch, timer ticks and GUI clicks.
 */
package de.jallabex.core;

import static de.jallabex.core.Example.*;
import static org.junit.Assert.*;

import de.jallabex.core.cache.CoreCache;
import de.jallabex.core.utils.gui.GUI;
import de.jallabex.core.utils.ymlhelper.YamlConfig;
import java.sql.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.junit.*;

public class CoreTest {

  Server server = new Server();
  Player player = new Player("Alex", "core.default", "core.run");
  Core core;
  /**
   * Arguments of the last test command that ran.
   */
  String[] ranWith;
  /**
   * Counts timer ticks.
   */
  int ran;

  @Before
  public void enableAndJoin() throws Exception {
    core = enable(server);
    server.join(player);
  }

  @Test
  public void enableWritesConfigs() throws Exception {
    // Empties every file in the data folder, so debug reads as false until the key is saved as
    // true and the plugin is enabled again.
    for (java.io.File file : core.getDataFolder().listFiles()) new java.io.FileWriter(file).close();
    assertFalse(enable(server).isDebug());
    YamlConfig config = new YamlConfig("", "config");
    config.set("Core.debug", true);
    config.save();
    assertTrue(enable(server).isDebug());
  }

  @Test
  public void enableConnectsMySQL() throws Exception {
    // Needs a reachable MySQL server with these credentials; more than one process means a
    // connection besides this query's own is open.
    ResultSet result = DriverManager.getConnection("jdbc:mysql://localhost/database", "coreUser", "corePassword")
        .createStatement().executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST");
    result.next();
    assertTrue(result.getInt(1) > 1);
  }

  @Test
  public void playersAreCached() throws Exception {
    Player online = new Player("Bob");
    (server = new Server()).join(online);
    enable(server);
    assertNotNull(CoreCache.getCorePlayer(player));
    assertNotNull(CoreCache.getCorePlayer(online));
  }

  @Test
  public void commandsRun() {
    core.registerCommand(command("run", false, (p, args) -> ranWith = args));
    core.registerCommand(command("corestats", true, (p, args) -> ranWith = args));
    server.chat(player, "/core");
    String all = String.join("", player.messages);
    assertTrue(all.contains("§9Core §8§l➤ §7§cPermission §7§ocore.run §8(§aAccess"));
    assertTrue(all.contains("core.corestats §8(§cDeny"));
    // A command that is not external runs as a /core subcommand, gets all the words after /core,
    // including its own name, and the chat line is cancelled.
    assertTrue(server.chat(player, "/core run a").isCancelled());
    assertArrayEquals(new String[] {"run", "a"}, ranWith);
    // A word that only starts with the command name does not match, so the line passes through
    // uncancelled.
    assertFalse(server.chat(player, "/corestatsx").isCancelled());
    server.chat(player, "/corestats x");
    // Without the permission, only the denial message is sent.
    assertTrue(String.join("", player.messages).endsWith("Permission core.corestats need!"));
    server.join(player = new Player("Max", "core.default", "core.corestats"));
    server.chat(player, "/corestats x");
    // Run as its own command, the arguments begin with an empty string in the place of a
    // subcommand name.
    assertArrayEquals(new String[] {"", "x"}, ranWith);
  }

  @Test
  public void timersTick() {
    // One server tick runs a timer added to the shared list once.
    CoreCache.getCoreTimers().add(() -> ran++);
    server.tick();
    assertEquals(1, ran);
  }

  @Test
  public void guiClicks() {
    GUI gui = menu(CoreCache.getCorePlayer(player));
    gui.open();
    // A click with action NOTHING is left alone; a pickup on the button in slot 13 is cancelled
    // and runs its handler; a move from empty slot 0 is cancelled too.
    assertFalse(server.click(player, 13, InventoryAction.NOTHING).isCancelled());
    assertTrue(server.click(player, 13, InventoryAction.PICKUP_ALL).isCancelled());
    assertTrue(server.click(player, 0, InventoryAction.MOVE_TO_OTHER_INVENTORY).isCancelled());
    // Only the pickup on slot 13 sent a message.
    assertEquals(1, player.messages.size());
    assertThrows(IllegalArgumentException.class, () -> gui.setButton(13, null));
  }
}

/*
 * Helpers for the tests plus a console main. enable loads the plugin class named in plugin.yml and
 * enables it on a stub server. menu builds a 27-slot GUI with one button, and command turns a
 * lambda into a CoreCommand.
 */
package de.jallabex.core;

import de.jallabex.core.builders.CorePlayer;
import de.jallabex.core.builders.command.CoreCommand;
import de.jallabex.core.utils.gui.*;
import de.jallabex.core.utils.itembuilder.ItemBuilder;
import java.util.*;
import java.util.function.BiConsumer;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// The start: plays the server for Core.
public class Example {

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    enable(server).registerCommand(command("menu", false, (player, a) -> menu(player).open()));
    Player player = new Player("Steve", "core.default", "core.menu");
    server.join(player);
    // Each console line is either 'click N', a pickup from slot N of the open inventory, or else a
    // chat line; the server ticks once after every line.
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); server.tick()) {
      String line = in.nextLine();
      if (line.startsWith("click ")) server.click(player, Integer.parseInt(line.substring(6)), InventoryAction.PICKUP_ALL);
      else server.chat(player, line);
    }
  }

  static Core enable(Server server) throws Exception {
    // Set first, so code in onEnable that calls Bukkit's static methods sees this server.
    Bukkit.setServer(server);
    Map<String, String> yml = new Yaml().load(Example.class.getResourceAsStream("/plugin.yml"));
    // The main class is loaded by reflection from its name in plugin.yml; init must come before
    // onEnable so that getDataFolder and getLogger have the plugin name.
    JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
    plugin.init(yml.get("name"));
    plugin.onEnable();
    return (Core) plugin;
  }

  static GUI menu(CorePlayer player) {
    GUI gui = new GUI(player, "Menu", 27);
    // Slot 13 is the middle of three rows of nine.
    gui.setButton(13, new GUIButton(new ItemBuilder(Material.DIAMOND).setName("Hi").build()) {
      public void onClick(InventoryClickEvent event) { player.sendMessage("Menu", "Hi!"); }
    });
    return gui;
  }

  static CoreCommand command(String name, boolean external, BiConsumer<CorePlayer, String[]> run) {
    return new CoreCommand() {
      public String command() { return name; }
      public String desception() { return "example"; }
      public String permission() { return "core." + name; }
      public boolean external() { return external; }
      public void run(CorePlayer player, String[] args) { run.accept(player, args); }
      public boolean runNoPerms(CorePlayer player) { return false; }
    };
  }
}

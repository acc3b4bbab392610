/*
 * Main plugin class that sets up shared state on enable and routes player commands. It writes
 * default config and mysql YAML files, opens an AsyncMySQL connection, starts a per-tick loop over
 * the cached timers, registers itself as a listener and wraps every online player in a CorePlayer.
 * Players who join later are wrapped in onJoin. Commands added through registerCommand are
 * dispatched from onCommand, either as "/core <name>" sub commands or, when flagged external, as
 * their own root command.
 */
package de.jallabex.core;

import de.jallabex.core.builders.CorePlayer;
import de.jallabex.core.builders.command.CoreCommand;
import de.jallabex.core.cache.CoreCache;
import de.jallabex.core.utils.AdvancedLicense;
import de.jallabex.core.utils.mysql.AsyncMySQL;
import de.jallabex.core.utils.ymlhelper.YamlConfig;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Core extends JavaPlugin implements Listener{

    /**
     * Null until onEnable has run.
     */
    private static Core instance;
    private AsyncMySQL mysql;
    private boolean debug;
    /**
     * Created in onEnable, so registerCommand must not be called before the plugin is enabled;
     * duplicates are judged by the CoreCommand's equals and hashCode.
     */
    private HashSet<CoreCommand> cmds;

    @Override
    public void onEnable() {
        super.onEnable();

        instance = this;

        // Config is read before the database setup and the timer loop start.
        createConfig();
        conMySQL();
        run();

        getServer().getPluginManager().registerEvents(this, this);

        cmds = new HashSet<>();

        // Players already online when the plugin enables fire no PlayerJoinEvent, so they are
        // wrapped here.
        for (Player all : Bukkit.getOnlinePlayers()) {
            CorePlayer cPlayer = new CorePlayer(all);
            CoreCache.setCorePlayer(all, cPlayer);
        }
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    private void lizenz() {
        YamlConfig config = new YamlConfig("", "config");

        AdvancedLicense licsense = new AdvancedLicense(
                config.getOrDefault("Core.key", String.class, ""),
                "https://license.example/lizenz/verify.php",
                getInstance());

        if (!licsense.register()) {
            return;
        }
    }

    private void createConfig() {
        YamlConfig config = new YamlConfig("", "config");

        // Defaults are written only when the "isSet" marker is absent, so an existing file is
        // never overwritten, even if it lacks some keys; getOrDefault covers those keys.
        if (!config.exsistPath("isSet")) {
            config.set("isSet", true);
            config.set("Core.debug", false);
            config.set("Core.prefix", "&b&l● &9%sys% &8&l➤ &7");
            config.set("Core.key", "Please write here the Key");
            config.set("Core.noPerm", "&cSorry, Permission %s% need!");
            config.save();
        }

        this.debug = config.getOrDefault("Core.debug", Boolean.class, false);
    }

    public boolean isDebug() { return debug; }

    private void conMySQL() {
        YamlConfig config = new YamlConfig("", "mysql");

        if (!config.exsistPath("isSet")) {
            config.set("isSet", true);
            config.set("MySQL.host", "localhost");
            config.set("MySQL.user", "coreUser");
            config.set("MySQL.pass", "corePassword");
            config.set("MySQL.data", "database");
            config.save();
        }

        // Any missing key is passed on as an empty string.
        mysql = new AsyncMySQL(this,
                config.getOrDefault("MySQL.host", String.class, ""),
                config.getOrDefault("MySQL.user", String.class, ""),
                config.getOrDefault("MySQL.pass", String.class, ""),
                config.getOrDefault("MySQL.data", String.class, ""));
    }

    public static Core getInstance() { return instance; }

    public void registerCommand(CoreCommand coreCommand) {
        if (!cmds.contains(coreCommand)) {
            cmds.add(coreCommand);
        }
    }

    public AsyncMySQL getAsyncMySQL() { return this.mysql; }

    /**
     * Runs on the main thread every tick after a one tick delay, calling tick() on each timer held
     * in CoreCache.
     */
    private void run() {
        new BukkitRunnable() {
            @Override
            public void run() {
                CoreCache.getCoreTimers().forEach(timer -> { timer.tick(); });
            }
        }.runTaskTimer(this, 1, 1);
    }

    /**
     * Replaces any CorePlayer previously cached for the same player.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent event) {
        CorePlayer cPlayer = new CorePlayer(event.getPlayer());
        CoreCache.setCorePlayer(event.getPlayer(), cPlayer);
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        // Matching is case-insensitive only because the message is lowercased, so a command name
        // must itself be lowercase for the equals checks below to match.
        String msg = event.getMessage().toLowerCase();
        CorePlayer player = CoreCache.getCorePlayer(event.getPlayer());
        YamlConfig config = new YamlConfig("", "config");

        // The appended space lets both "/core" and "/core reload" match while "/coreabc" does not.
        if ((msg + " ").startsWith("/core ") && player.getBukkitPlayer().hasPermission("core.default")) {
            // With the prefix check above, this holds only for the bare "/core", which lists every
            // command with its permission state.
            if (msg.length() <= 5) {
                for (CoreCommand cmd : cmds) {
                    boolean hasPerm = player.getBukkitPlayer().hasPermission(cmd.permission());

                    player.sendMessage("Core", ((cmd.external() ? "§c/" : "§c/core ") + cmd.command() + " §7§o" + cmd.desception()));
                    player.sendMessage("Core", ("§cPermission §7§o" + cmd.permission() + " §8(" + (hasPerm ? "§aAccess" : "§cDeny") + "§8)"));
                    player.getBukkitPlayer().sendMessage(" ");
                }
                // Cancelled so the server does not handle the command itself.
                event.setCancelled(true);
                return;
            }

            // Dropping "/core " keeps the sub command name as args[0], so "/core reload all" gives
            // ["reload", "all"]; a bare "/core " gives [""].
            String[] args = msg.substring(6).split(" ");
            for (CoreCommand cmd : cmds) {
                if (cmd.command().equals(args[0])) {
                    if (player.getBukkitPlayer().hasPermission(cmd.permission())) {
                        cmd.run(player, args);
                    } else {
                        // A runNoPerms result of true suppresses the configured no permission
                        // message.
                        if (!cmd.runNoPerms(player))
                            player.sendMessage("Core", config.getOrDefault("Core.noPerm", String.class, "&cSorry, Permission %s% need!").replace("%s%", cmd.permission()));
                    }
                    event.setCancelled(true);
                    return;
                }
            }
            // no matching sub command: continue with the external command check
        }

        // Reached when the message is not a /core command, when the player lacks core.default, or
        // when no sub command matched.
        for (CoreCommand cmd : cmds) {
            if (cmd.external()) {
                // With command "fly", "/fly on" and "/fly" match but "/flying" does not.
                if ((msg + " ").startsWith("/" + cmd.command() + " ")) {
                    event.setCancelled(true);

                    boolean hasPerm = player.getBukkitPlayer().hasPermission(cmd.permission());
                    if (hasPerm) {
                        // Only the slash and name are cut, so "/fly on" leaves " on" and splits to
                        // ["", "on"]; a bare "/fly" gives [""].
                        msg = msg.substring(cmd.command().length() + 1);
                        String[] args = msg.split(" ");
                        cmd.run(player, args);
                    } else {
                        if (!cmd.runNoPerms(player))
                            player.sendMessage("Core", config.getOrDefault("Core.noPerm", String.class, "&cSorry, Permission %s% need!").replace("%s%", cmd.permission()));
                    }
                    // The first matching external command ends the loop; HashSet order decides
                    // which one that is if names repeat.
                    return;
                }
            }
        }
    }
}

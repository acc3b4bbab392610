/*
 * Wraps a Bukkit player and sends it messages that start with the Core.prefix value from
 * config.yml, which is read again on every send. In that prefix, %sys% becomes the given system
 * name, and every '&' in prefix and message becomes '§'.
 */
package de.jallabex.core.builders;

import de.jallabex.core.utils.ymlhelper.YamlConfig;

import org.bukkit.entity.Player;

public class CorePlayer {

    private final Player player;

    public CorePlayer(Player player) { this.player = player; }

    public Player getBukkitPlayer() { return player; }

    public void sendMessage(String sys, String msg) {
        String prefix = new YamlConfig("", "config").getOrDefault("Core.prefix", String.class, "");
        player.sendMessage((prefix.replace("%sys%", sys) + msg).replace('&', '§'));
    }
}

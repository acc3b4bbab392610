/*
 * Holds static state that lasts for the whole process: a map from Bukkit players to their
 * CorePlayer wrappers, and a mutable list of timers.
 */
package de.jallabex.core.cache;

import de.jallabex.core.builders.CorePlayer;
import de.jallabex.core.builders.CoreTimer;

import java.util.*;

import org.bukkit.entity.Player;

public class CoreCache {

    private static HashMap<Player, CorePlayer> corePlayers = new HashMap<>();
    private static ArrayList<CoreTimer> coreTimers = new ArrayList<>();

    public static void setCorePlayer(Player player, CorePlayer corePlayer) { corePlayers.put(player, corePlayer); }

    /**
     * Gives null for a player whose wrapper was never set.
     */
    public static CorePlayer getCorePlayer(Player player) { return corePlayers.get(player); }

    /**
     * Returns the live list itself, so callers add and remove timers on it directly.
     */
    public static ArrayList<CoreTimer> getCoreTimers() { return coreTimers; }
}

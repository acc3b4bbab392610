// Bukkit API stand-in.
package org.bukkit;

public enum Material { DIAMOND, STAINED_GLASS_PANE }

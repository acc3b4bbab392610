/*
 * A clickable GUI slot: a fixed icon item plus an onClick handler that each subclass supplies; the
 * player field stays null until setPlayer is called.
 */
package de.jallabex.core.utils.gui;

import de.jallabex.core.builders.CorePlayer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public abstract class GUIButton {

    private final ItemStack icon;
    protected CorePlayer player;

    public GUIButton(ItemStack icon) { this.icon = icon; }

    public ItemStack getIcon() { return icon; }

    public void setPlayer(CorePlayer player) { this.player = player; }

    public abstract void onClick(InventoryClickEvent event);
}

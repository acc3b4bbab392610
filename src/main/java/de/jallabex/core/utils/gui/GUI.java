/*
 * Inventory menu tied to one CorePlayer that maps slots to GUIButtons. Each constructor builds the
 * inventory, fills every slot with dark filler panes and registers the instance as its own event
 * listener. setButton places a button's icon and hands the button the owning player. The click
 * handler recognises its own inventory by title, which gets a generated three character ID suffix,
 * passes the click to each button whose icon equals the clicked item and cancels the click.
 */
package de.jallabex.core.utils.gui;

import de.jallabex.core.Core;
import de.jallabex.core.builders.CorePlayer;
import de.jallabex.core.utils.IDManager.IDManager;
import de.jallabex.core.utils.itembuilder.ItemBuilder;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class GUI implements Listener{

    String title;
    CorePlayer cPlayer;
    HashMap<Integer, GUIButton> buttons;
    Inventory inv;

    public GUI(CorePlayer cPlayer, String title) {
        // The ID suffix tells instances apart, since the click handler matches inventories by
        // title alone.
        this.title = title + " §8(§7" + IDManager.generateID(3) + "§8)";
        this.buttons = new HashMap<>();
        // Six rows of nine slots, 54 in all.
        this.inv = Bukkit.createInventory(null, 9 * 6, this.title);
        Core.getInstance().getServer().getPluginManager().registerEvents(this, Core.getInstance());
        this.cPlayer = cPlayer;

        for (int i = 0; i < inv.getSize(); i++) {
            // Filler panes occupy every slot until setButton overwrites one.
            inv.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability((short)15).setName("§8").setLore("§6").build());
        }
    }

    public GUI(CorePlayer cPlayer, String title, int size) {
        this.title = title + " §8(§7" + IDManager.generateID(3) + "§8)";
        this.buttons = new HashMap<>();
        // Bukkit expects a chest size that is a multiple of 9.
        this.inv = Bukkit.createInventory(null, size, this.title);
        Core.getInstance().getServer().getPluginManager().registerEvents(this, Core.getInstance());
        this.cPlayer = cPlayer;

        for (int i = 0; i < inv.getSize(); i++) {
            inv.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability((short)15).setName("§8").setLore("§6").build());
        }
    }

    public GUI(CorePlayer cPlayer, String title, InventoryType inventoryType) {
        this.title = title + " §8(§7" + IDManager.generateID(3) + "§8)";
        this.buttons = new HashMap<>();
        this.inv = Bukkit.createInventory(null, inventoryType, this.title);
        Core.getInstance().getServer().getPluginManager().registerEvents(this, Core.getInstance());
        this.cPlayer = cPlayer;

        for (int i = 0; i < inv.getSize(); i++) {
            inv.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability((short)15).setName("§8").setLore("§6").build());
        }
    }

    /**
     * Each slot can be set once; setting it again throws and keeps the first button.
     */
    public void setButton(int slot, GUIButton button) {
        if (!buttons.containsKey(slot)) {
            button.setPlayer(this.cPlayer);
            buttons.put(slot, button);
            this.inv.setItem(slot, button.getIcon());
        } else {
            throw new IllegalArgumentException("The slot " + slot + " is allready set!");
        }
    }

    /**
     * Stops at the first occupied slot, leaving the buttons placed before it in place.
     */
    public void setButton(HashMap<Integer, GUIButton> buttons) {
        for (int i : buttons.keySet()) {
            setButton(i, buttons.get(i));
        }
    }

    public void open() {
        this.cPlayer.getBukkitPlayer().openInventory(this.inv);
    }

    public Inventory getInventory() {
        return this.inv;
    }

    @EventHandler
    private void onClickHandler(InventoryClickEvent event) {
        if (event.getAction() == InventoryAction.UNKNOWN) return;
        if (event.getAction() == InventoryAction.NOTHING) return;
        // Shift-clicks while this menu is open are cancelled and never reach a button.
        if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
            if (event.getInventory().getTitle().equals(this.title)) event.setCancelled(true);
            return;
        }
        // getInventory is the top inventory of the view, so clicks in the player's own inventory
        // below this menu also land here and are cancelled.
        if (event.getInventory().getTitle().equals(this.title)) {
            for (int i : buttons.keySet()) {
                // Buttons are matched by icon equality, not by slot, so every button with an equal
                // icon fires, while a filler pane matches none.
                if (buttons.get(i).getIcon().equals(event.getCurrentItem())) {
                    buttons.get(i).onClick(event);
                }
            }
            event.setCancelled(true);
        }
    }
}

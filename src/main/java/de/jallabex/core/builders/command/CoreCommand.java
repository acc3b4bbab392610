/*
 * Contract for the commands Core dispatches, giving the name, description, permission, root or sub
 * command form, and the permitted and denied actions.
 */
package de.jallabex.core.builders.command;

import de.jallabex.core.builders.CorePlayer;

public interface CoreCommand {
    public String command();
    public String desception();
    public String permission();
    public boolean external();
    public void run(CorePlayer player, String[] args);
    public boolean runNoPerms(CorePlayer player);
}

/*
 * A callback with one tick method; instances are kept in CoreCache's timer list.
 */
package de.jallabex.core.builders;

public interface CoreTimer {
    public void tick();
}

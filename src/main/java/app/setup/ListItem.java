/*
 * Entry in a list with display text, an attached value and an enabled flag.
 */
package app.setup;

public abstract class ListItem {
    public abstract String getText();

    public abstract Object getValue();

    public abstract boolean isEnabled();
}

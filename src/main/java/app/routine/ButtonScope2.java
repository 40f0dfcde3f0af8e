package app.routine;

/**
 * One appliance row of a task's list that can be turned off: its id (the row's test tag follows
 * it), the name of its icon drawable, its title, and whether it is disabled. The item of
 * app.callbacks.ListItemsLambda case 4, beside ButtonScope (ButtonScope keeps
 * its own shape, a scope marker with no members).
 */
public final class ButtonScope2 {
    public final String id;
    public final String iconName;
    public final String title;
    public final boolean disabled;

    public ButtonScope2(String id, String iconName, String title, boolean disabled) {
        this.id = id;
        this.iconName = iconName;
        this.title = title;
        this.disabled = disabled;
    }
}

package entries;

/** One entry of a plain list, shown as a row with its label (app.callbacks.ListItemsLambda's default case). */
public final class ListEntry {
    public final String label;

    public ListEntry(String label) {
        this.label = label;
    }
}

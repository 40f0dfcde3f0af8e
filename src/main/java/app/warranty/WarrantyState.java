package app.warranty;

/**
 * Base for the warranty states; each subclass keeps one shared instance.
 */
public abstract class WarrantyState {

    public final String label;

    public WarrantyState(String label) {
        this.label = label;
    }
}

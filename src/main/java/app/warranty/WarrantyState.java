package app.warranty;

/**
 * Base for the warranty states; each subclass keeps one shared instance.
 */
public abstract class WarrantyState {

    public final String label;

    public WarrantyState(String label) {
        this.label = label;
    }

    /** The name the state's analytics screen names carry: its label (no file gives another). */
    public String getTrackingName() {
        return label;
    }
}

package appliance.oven;

/**
 * Contract for items with a human-readable label.
 */
public interface NamedItem {
    /** Text label. */
    String getName();
}

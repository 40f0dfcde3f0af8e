package appliancedata;

/**
 * How the user interacts with an appliance's control (only the kind the callers compare against).
 */
public enum InteractionType {
    CLICK
}

package appliancedata;

/**
 * Data of one appliance as the repository returns it: whether remote control is enabled and how
 * its control is used.
 */
public final class ApplianceData {
    private final boolean controlEnabled;
    private final InteractionType interactionType;

    public ApplianceData(boolean controlEnabled, InteractionType interactionType) {
        this.controlEnabled = controlEnabled;
        this.interactionType = interactionType;
    }

    public boolean isControlEnabled() {
        return controlEnabled;
    }

    public InteractionType getInteractionType() {
        return interactionType;
    }
}

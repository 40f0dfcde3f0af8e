package app.billing;

/**
 * The checkout address screen's one-off event for stored address fields that could not be read
 * back (SaveBillingAddressAction emits it wrapped; the state is still updated with empty lists).
 */
public final class ApplianceStateUpdate {
    public static final ApplianceStateUpdate INSTANCE = new ApplianceStateUpdate();

    private ApplianceStateUpdate() {
    }

    @Override
    public String toString() {
        return "ApplianceStateUpdate";
    }
}

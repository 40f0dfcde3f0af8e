package appliance.oven;

/**
 * Holds no state; RemoteActivationType keeps one shared instance as Companion.
 */
public final class RemoteActivationTypeCompanion {
    public RemoteActivationTypeCompanion() {
    }
}

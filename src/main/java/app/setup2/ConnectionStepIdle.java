/*
 * Stateless subtype of ApplianceStateBaseC, shared through its INSTANCE field.
 */
package app.setup2;

public final class ConnectionStepIdle extends ApplianceStateBaseC {
    public static final ConnectionStepIdle INSTANCE = new ConnectionStepIdle();
}

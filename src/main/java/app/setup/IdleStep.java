/*
 * Singleton setup screen for the idle state, identified by SetupStep.S0_NONE, which
 * stateIdentifier reads from a static field.
 */
package app.setup;

public final class IdleStep extends ApplianceSetupScreen {
    public static final IdleStep INSTANCE = new IdleStep();
    public static final SetupStep step = SetupStep.S0_NONE;

    @Override
    public final SetupStep stateIdentifier() {
        return IdleStep.step;
    }
}

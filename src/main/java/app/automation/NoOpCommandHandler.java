/*
 * A CommandHandler that takes no action: execute returns without doing anything and getSpec yields
 * null, so it can fill a handler slot with no effect.
 */
package app.automation;

import app.appliance.model.Appliance;
import app.model2.UserSelectionsEntity;

public final class NoOpCommandHandler implements CommandHandler {
    /**
     * Shared instance with variant 0; one copy can serve every caller because the only state is
     * the final variant.
     */
    public static final NoOpCommandHandler DEFAULT = new NoOpCommandHandler(0);
    public final int variant;

    public NoOpCommandHandler(int variant) {
        this.variant = variant;
    }

    private void handleStart(UserSelectionsEntity automation, Appliance appliance, CommandKind kind, String command, String payload) {
    }

    private void handleStop(UserSelectionsEntity automation, Appliance appliance, CommandKind kind, String command, String payload) {
    }

    @Override
    public void execute(UserSelectionsEntity automation, Appliance appliance, CommandKind kind, String command, String payload) {
        // Reads variant and stops, so each call returns without acting on any argument.
        int variant = this.variant;
    }

    @Override
    public UserSelectionsEntity getSpec() {
        // Both branches return null, so getSpec yields null for any variant.
        switch (variant) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}

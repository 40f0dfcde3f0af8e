/*
 * Contract for a command runner: execute acts on user selections, an appliance and a CommandKind,
 * and getSpec returns a selections object.
 */
package app.automation;

import app.appliance.model.Appliance;
import app.model2.UserSelectionsEntity;

public interface CommandHandler {
    UserSelectionsEntity getSpec();

    void execute(UserSelectionsEntity appUsage, Appliance appliance, CommandKind kind, String cookingId, String action);
}

/*
 * Stateless event with no fields, used through its shared INSTANCE.
 */
package app.core2;

import app.events.Event;

public final class ProvisioningStepF extends Event {
    public static final ProvisioningStepF INSTANCE = new ProvisioningStepF();
}

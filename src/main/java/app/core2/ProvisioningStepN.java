/*
 * Stateless event with no fields, used through its shared INSTANCE.
 */
package app.core2;

import app.events.Event;

public final class ProvisioningStepN extends Event {
    public static final ProvisioningStepN INSTANCE = new ProvisioningStepN();
}

/*
 * Stateless event with no fields, used through its shared INSTANCE.
 */
package app.core2;

import app.events.Event;

public final class ProvisioningStepC extends Event {
    public static final ProvisioningStepC INSTANCE = new ProvisioningStepC();
}

/*
 * Event wrapping one appliance item, equal to another only when the items are equal, with its hash
 * and text taken from the item.
 */
package app.core2;

import app.events.Event;

import app.appliance.item.ApplianceItem;

public final class UpdateProvisioningUpdatableAppliance extends Event {
    public final ApplianceItem appliance;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateProvisioningUpdatableAppliance)) {
            return false;
        }
        // appliance must be non-null, or equals throws a NullPointerException.
        if (this.appliance.equals(((UpdateProvisioningUpdatableAppliance) other).appliance)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the item's hash directly, which matches equals comparing only the item.
        return this.appliance.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateProvisioningUpdatableAppliance(appliance=" + this.appliance + ")";
    }

    public UpdateProvisioningUpdatableAppliance(ApplianceItem appliance2) {
        this.appliance = appliance2;
    }
}

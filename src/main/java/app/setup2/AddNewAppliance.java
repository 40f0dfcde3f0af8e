/*
 * Immutable feed action for adding a new appliance, carrying whether the flow runs in guest mode.
 * Equality, hash and text all depend on that one flag.
 */
package app.setup2;

public final class AddNewAppliance extends ApplianceStateBaseE {
    public final boolean isGuestMode;

    public AddNewAppliance(boolean isGuestMode) {
        this.isGuestMode = isGuestMode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddNewAppliance)) {
            return false;
        }
        AddNewAppliance addNewAppliance = (AddNewAppliance) other;
        return this.isGuestMode == addNewAppliance.isGuestMode;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always give
        // equal hashes.
        return Boolean.hashCode(this.isGuestMode);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AddNewAppliance(isGuestMode=");
        sb.append(this.isGuestMode);
        sb.append(')');
        return sb.toString();
    }
}

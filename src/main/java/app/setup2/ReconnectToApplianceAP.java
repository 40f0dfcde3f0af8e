/*
 * Immutable setup event with one flag, connectRequestFailedForProv2. Equals, hashCode and toString
 * all read only this flag, so two events built with the same value compare equal and land in the
 * same hash bucket.
 */
package app.setup2;

public final class ReconnectToApplianceAP extends SetupEvent {
    public final boolean connectRequestFailedForProv2;

    public ReconnectToApplianceAP(boolean connectRequestFailedForProv2) {
        this.connectRequestFailedForProv2 = connectRequestFailedForProv2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReconnectToApplianceAP)) {
            return false;
        }
        ReconnectToApplianceAP reconnectToApplianceAP = (ReconnectToApplianceAP) other;
        return this.connectRequestFailedForProv2 == reconnectToApplianceAP.connectRequestFailedForProv2;
    }

    public final int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.connectRequestFailedForProv2);
    }

    public final String toString() {
        // For example, new ReconnectToApplianceAP(true) prints as
        // ReconnectToApplianceAP(connectRequestFailedForProv2=true).
        StringBuilder sb = new StringBuilder("ReconnectToApplianceAP(connectRequestFailedForProv2=");
        sb.append(this.connectRequestFailedForProv2);
        sb.append(')');
        return sb.toString();
    }
}

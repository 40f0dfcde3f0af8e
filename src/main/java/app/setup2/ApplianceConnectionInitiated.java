/*
 * Immutable setup answer with a single manuallyConnected flag. Two instances built with the same
 * flag are equal and hash alike, so they can stand in for each other in sets and maps.
 */
package app.setup2;

public final class ApplianceConnectionInitiated extends SetupAnswer {
    public final boolean manuallyConnected;

    public ApplianceConnectionInitiated(boolean manuallyConnected) {
        this.manuallyConnected = manuallyConnected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplianceConnectionInitiated)) {
            return false;
        }
        ApplianceConnectionInitiated applianceConnectionInitiated = (ApplianceConnectionInitiated) other;
        return this.manuallyConnected == applianceConnectionInitiated.manuallyConnected;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.manuallyConnected);
    }

    public final String toString() {
        // For example, new ApplianceConnectionInitiated(true) prints as
        // ApplianceConnectionInitiated(manuallyConnected=true).
        StringBuilder sb = new StringBuilder("ApplianceConnectionInitiated(manuallyConnected=");
        sb.append(this.manuallyConnected);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Immutable setup answer holding one manuallyConnected flag. Equals and hashCode read only that
 * flag, so two instances with the same flag compare equal.
 */
package app.setup2;

public final class CheckWifiEnabled extends SetupAnswer {
    public final boolean manuallyConnected;

    public CheckWifiEnabled(boolean manuallyConnected) {
        this.manuallyConnected = manuallyConnected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckWifiEnabled)) {
            return false;
        }
        CheckWifiEnabled checkWifiEnabled = (CheckWifiEnabled) other;
        return this.manuallyConnected == checkWifiEnabled.manuallyConnected;
    }

    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, which keeps the hash in step with equals.
        return Boolean.hashCode(this.manuallyConnected);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckWifiEnabled(manuallyConnected=");
        sb.append(this.manuallyConnected);
        sb.append(')');
        return sb.toString();
    }
}

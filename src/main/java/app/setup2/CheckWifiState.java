/*
 * Immutable setup intent carrying a resetNetworkType flag. Equals, hashCode and toString all read
 * only that flag.
 */
package app.setup2;

public final class CheckWifiState extends SetupIntent {
    public final boolean resetNetworkType;

    public CheckWifiState(boolean resetNetworkType) {
        this.resetNetworkType = resetNetworkType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckWifiState)) {
            return false;
        }
        CheckWifiState checkWifiState = (CheckWifiState) other;
        return this.resetNetworkType == checkWifiState.resetNetworkType;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.resetNetworkType);
    }

    public final String toString() {
        // For example, new CheckWifiState(false) prints as CheckWifiState(resetNetworkType=false).
        StringBuilder sb = new StringBuilder("CheckWifiState(resetNetworkType=");
        sb.append(this.resetNetworkType);
        sb.append(')');
        return sb.toString();
    }
}

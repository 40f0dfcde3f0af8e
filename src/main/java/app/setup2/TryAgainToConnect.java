/*
 * Immutable state holding a manuallyConnected flag. Its text always shows checkWifi=true, and its
 * hash folds in that constant, but equality compares only the flag.
 */
package app.setup2;

public final class TryAgainToConnect extends ApplianceState2 {
    public final boolean manuallyConnected;

    public TryAgainToConnect(boolean manuallyConnected) {
        this.manuallyConnected = manuallyConnected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TryAgainToConnect)) {
            return false;
        }
        TryAgainToConnect tryAgainToConnect = (TryAgainToConnect) other;
        return this.manuallyConnected == tryAgainToConnect.manuallyConnected;
    }

    /**
     * The constant term 1231 * 31 = 38161 shifts both results by the same amount, so true hashes
     * to 39392 and false to 39398. Equal objects still hash alike.
     */
    public final int hashCode() {
        // checkWifi is always true
        return Boolean.hashCode(true) * 31 + Boolean.hashCode(this.manuallyConnected);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TryAgainToConnect(checkWifi=true, manuallyConnected=");
        sb.append(this.manuallyConnected);
        sb.append(')');
        return sb.toString();
    }
}

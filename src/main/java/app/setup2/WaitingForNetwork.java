/*
 * Immutable state holding an isWaiting flag. Equals, hashCode and toString all read that flag
 * alone.
 */
package app.setup2;

public final class WaitingForNetwork extends ApplianceState2 {
    public final boolean isWaiting;

    public WaitingForNetwork(boolean isWaiting) {
        this.isWaiting = isWaiting;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaitingForNetwork)) {
            return false;
        }
        WaitingForNetwork waitingForNetwork = (WaitingForNetwork) other;
        return this.isWaiting == waitingForNetwork.isWaiting;
    }

    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so the hash follows equals.
        return Boolean.hashCode(this.isWaiting);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WaitingForNetwork(isWaiting=");
        sb.append(this.isWaiting);
        sb.append(')');
        return sb.toString();
    }
}

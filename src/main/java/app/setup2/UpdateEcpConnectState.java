/*
 * Immutable setup event carrying an isRunning flag. Two events are equal and hash alike exactly
 * when their flags match.
 */
package app.setup2;

public final class UpdateEcpConnectState extends SetupEvent {
    public final boolean isRunning;

    public UpdateEcpConnectState(boolean isRunning) {
        this.isRunning = isRunning;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateEcpConnectState)) {
            return false;
        }
        UpdateEcpConnectState updateEcpConnectState = (UpdateEcpConnectState) other;
        return this.isRunning == updateEcpConnectState.isRunning;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isRunning);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateEcpConnectState(isRunning=");
        // For example, new UpdateEcpConnectState(true) prints as
        // UpdateEcpConnectState(isRunning=true).
        sb.append(this.isRunning);
        sb.append(')');
        return sb.toString();
    }
}

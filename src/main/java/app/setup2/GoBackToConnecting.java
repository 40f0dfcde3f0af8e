package app.setup2;

import app.board.BoardType;

public final class GoBackToConnecting extends SetupEvent {
    /**
     * Fixed at true for every instance, so all instances are equal and share one hash code.
     */
    public final boolean readyToConnect = true;

    /** The board type of the appliance that goes back to connecting; null where the caller gives none. */
    public final BoardType applianceType;

    /** The network the phone goes back to connecting over; null where the caller gives none. */
    public final NetworkType networkType;

    public GoBackToConnecting() {
        this(null, null);
    }

    /** Goes back to connecting the appliance of board type [applianceType] over [networkType]. */
    public GoBackToConnecting(BoardType applianceType, NetworkType networkType) {
        this.applianceType = applianceType;
        this.networkType = networkType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoBackToConnecting)) {
            return false;
        }
        // Always true here because readyToConnect cannot differ between instances.
        GoBackToConnecting goBackToConnecting = (GoBackToConnecting) other;
        return this.readyToConnect == goBackToConnecting.readyToConnect;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.readyToConnect);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GoBackToConnecting(readyToConnect=");
        sb.append(this.readyToConnect);
        sb.append(')');
        return sb.toString();
    }
}

package app.setup2;

import app.board.BoardType;

import java.util.Objects;

public final class GoBackToConnecting extends SetupEvent {
    /**
     * Fixed at true for every instance.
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
        // readyToConnect always matches because it cannot differ between instances.
        GoBackToConnecting goBackToConnecting = (GoBackToConnecting) other;
        return this.readyToConnect == goBackToConnecting.readyToConnect
                && Objects.equals(this.applianceType, goBackToConnecting.applianceType)
                && Objects.equals(this.networkType, goBackToConnecting.networkType);
    }

    public final int hashCode() {
        return Objects.hash(this.readyToConnect, this.applianceType, this.networkType);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GoBackToConnecting(readyToConnect=");
        sb.append(this.readyToConnect);
        sb.append(')');
        return sb.toString();
    }
}

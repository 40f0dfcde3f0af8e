package app.setup2;

public final class GoBackToConnecting extends SetupEvent {
    /**
     * Fixed at true for every instance, so all instances are equal and share one hash code.
     */
    public final boolean readyToConnect = true;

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

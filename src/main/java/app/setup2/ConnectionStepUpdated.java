package app.setup2;

/**
 * Immutable setup event carrying an int step number. Two events are equal exactly when their steps
 * match.
 */
public final class ConnectionStepUpdated extends SetupEvent {
    public final int step;

    public ConnectionStepUpdated(int step) {
        this.step = step;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionStepUpdated)) {
            return false;
        }
        ConnectionStepUpdated connectionStepUpdated = (ConnectionStepUpdated) other;
        return this.step == connectionStepUpdated.step;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a step of 3 hashes to 3.
        return Integer.hashCode(this.step);
    }

    public final String toString() {
        return "ConnectionStepUpdated(step=" + this.step + ")";
    }
}

/*
 * Immutable setup step stamping when connecting started with a long time value. Equality and hash
 * use that value only.
 */
package app.setup2;

public final class StartedToConnect extends SetupStep {
    public final long time;

    public StartedToConnect(long time) {
        this.time = time;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartedToConnect)) {
            return false;
        }
        StartedToConnect startedToConnect = (StartedToConnect) other;
        return this.time == startedToConnect.time;
    }

    public final int hashCode() {
        return Long.hashCode(this.time);
    }

    public final String toString() {
        // A time of 7 prints as StartedToConnect(time=7).
        return "StartedToConnect(time=" + this.time + ")";
    }
}

/*
 * Immutable setup step stamping when a prove-access phase ended with a long time value. Equality
 * and hash use that value only.
 */
package app.setup2;

public final class ProveAccessEnded extends SetupStep {
    public final long time;

    public ProveAccessEnded(long time) {
        this.time = time;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProveAccessEnded)) {
            return false;
        }
        ProveAccessEnded proveAccessEnded = (ProveAccessEnded) other;
        return this.time == proveAccessEnded.time;
    }

    public final int hashCode() {
        return Long.hashCode(this.time);
    }

    public final String toString() {
        // A time of 42 prints as ProveAccessEnded(time=42).
        return "ProveAccessEnded(time=" + this.time + ")";
    }
}

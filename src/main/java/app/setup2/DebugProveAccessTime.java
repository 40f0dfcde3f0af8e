/*
 * Immutable event under ApplianceEventBaseB carrying an int time. Equality and hash compare that
 * value alone.
 */
package app.setup2;

public final class DebugProveAccessTime extends ApplianceEventBaseB {
    public final int time;

    public DebugProveAccessTime(int time) {
        this.time = time;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugProveAccessTime)) {
            return false;
        }
        DebugProveAccessTime debugProveAccessTime = (DebugProveAccessTime) other;
        return this.time == debugProveAccessTime.time;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value unchanged; for example, a time of 120 hashes to 120.
        return Integer.hashCode(this.time);
    }

    public final String toString() {
        return "DebugProveAccessTime(time=" + this.time + ")";
    }
}

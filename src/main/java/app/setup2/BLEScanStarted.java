/*
 * Immutable setup step stamping a BLE scan start with a long time value. Equality and hash compare
 * that value only.
 */
package app.setup2;

public final class BLEScanStarted extends SetupStep {
    public final long time;

    public BLEScanStarted(long time) {
        this.time = time;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BLEScanStarted)) {
            return false;
        }
        BLEScanStarted bLEScanStarted = (BLEScanStarted) other;
        return this.time == bLEScanStarted.time;
    }

    public final int hashCode() {
        return Long.hashCode(this.time);
    }

    public final String toString() {
        // A time of 5 prints as BLEScanStarted(time=5).
        return "BLEScanStarted(time=" + this.time + ")";
    }
}

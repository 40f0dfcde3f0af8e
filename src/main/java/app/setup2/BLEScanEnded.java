/*
 * Immutable setup step stamping a BLE scan end with a long time value. Equality and hash compare
 * that value only.
 */
package app.setup2;

public final class BLEScanEnded extends SetupStep {
    public final long time;

    public BLEScanEnded(long time) {
        this.time = time;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BLEScanEnded)) {
            return false;
        }
        BLEScanEnded bLEScanEnded = (BLEScanEnded) other;
        return this.time == bLEScanEnded.time;
    }

    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR.
        return Long.hashCode(this.time);
    }

    public final String toString() {
        return "BLEScanEnded(time=" + this.time + ")";
    }
}

/*
 * Reducer state with a single progress flag that the only constructor sets to false. So every
 * instance is equal to every other, hashes to Boolean.hashCode(false), which is 1237, and prints
 * progress=false.
 */
package app.appliance32;

import app.wellbeing.reducer.State;

public final class WellbeingSensorValueState implements State {
    public final boolean progress;

    public WellbeingSensorValueState() {
        this.progress = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WellbeingSensorValueState) && this.progress == ((WellbeingSensorValueState) obj).progress;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return new StringBuilder("WellbeingSensorValueState(progress=").append(this.progress).append(")").toString();
    }
}

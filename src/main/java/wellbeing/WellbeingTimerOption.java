/*
 * Wraps a timer duration as an immutable value whose equality, hashing and text form all rest on
 * that duration.
 */
package wellbeing;


public final class WellbeingTimerOption {
    public final long duration;
    
    public WellbeingTimerOption(final long duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WellbeingTimerOption)) {
            return false;
        }
        // Equal only when durations match exactly; hashCode uses Long.hashCode of the same field,
        // which keeps the two consistent.
        if (this.duration != ((WellbeingTimerOption)other).duration) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.duration);
    }

    public String toString() {
        // The duration is printed through a shared formatter rather than as the raw long.
        return "WellbeingDehumidifierTimerOption(duration=" + adapters.ComposeBridge.durationToString(this.duration) + ")";
    }

}

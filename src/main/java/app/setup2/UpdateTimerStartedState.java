/*
 * Immutable state holding an isStarted flag. Equality and hash compare that flag only.
 */
package app.setup2;

public final class UpdateTimerStartedState extends ApplianceState2 {
    public final boolean isStarted;

    public UpdateTimerStartedState(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateTimerStartedState)) {
            return false;
        }
        UpdateTimerStartedState updateTimerStartedState = (UpdateTimerStartedState) other;
        return this.isStarted == updateTimerStartedState.isStarted;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isStarted);
    }

    public final String toString() {
        // Builds UpdateTimerStartedState(isStarted=true) or
        // UpdateTimerStartedState(isStarted=false) by string concatenation.
        return "UpdateTimerStartedState(isStarted=" + this.isStarted + ")";
    }
}

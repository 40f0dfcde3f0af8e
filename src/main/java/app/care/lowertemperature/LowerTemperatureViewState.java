/*
 * Two-flag state for the lower-temperature screen, with a copy helper and equals, hashCode and
 * toString based on the values.
 */
package app.care.lowertemperature;

import state.ViewState;

public final class LowerTemperatureViewState implements ViewState {
    public final boolean isLoading;
    public final boolean isLoadingPreviousCommand;

    public LowerTemperatureViewState(boolean isLoading, boolean isLoadingPreviousCommand) {
        this.isLoading = isLoading;
        this.isLoadingPreviousCommand = isLoadingPreviousCommand;
    }

    /**
     * Each bit set in mask keeps the old value: bit 1 keeps isLoading and bit 2 keeps
     * isLoadingPreviousCommand. For example, copy(s, true, false, 2) gives isLoading true and s's
     * isLoadingPreviousCommand, while mask 3 gives a copy equal to s.
     */
    public static LowerTemperatureViewState copy(LowerTemperatureViewState lowerTemperatureViewState, boolean isLoading, boolean isLoadingPreviousCommand, int mask) {
        if ((mask & 1) != 0) {
            isLoading = lowerTemperatureViewState.isLoading;
        }
        if ((mask & 2) != 0) {
            isLoadingPreviousCommand = lowerTemperatureViewState.isLoadingPreviousCommand;
        }
        // A null source throws NullPointerException even when mask is 0 and no field is read.
        lowerTemperatureViewState.getClass();
        return new LowerTemperatureViewState(isLoading, isLoadingPreviousCommand);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowerTemperatureViewState)) {
            return false;
        }
        LowerTemperatureViewState lowerTemperatureViewState = (LowerTemperatureViewState) obj;
        if (this.isLoading != lowerTemperatureViewState.isLoading) {
            return false;
        }
        return this.isLoadingPreviousCommand == lowerTemperatureViewState.isLoadingPreviousCommand;
    }

    @Override
    public final int hashCode() {
        // Uses 31 times the first flag's hash plus the second's; Boolean.hashCode gives 1231 for
        // true and 1237 for false, so (true, false) yields 1231*31+1237 = 39398.
        return Boolean.hashCode(this.isLoadingPreviousCommand) + (Boolean.hashCode(this.isLoading) * 31);
    }

    @Override
    public final String toString() {
        return "LowerTemperatureViewState(isLoading=" + this.isLoading + ", isLoadingPreviousCommand=" + this.isLoadingPreviousCommand + ")";
    }
}

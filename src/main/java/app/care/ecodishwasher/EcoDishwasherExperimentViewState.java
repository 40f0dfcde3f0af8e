/*
 * Immutable pair of loading flags used as the eco dishwasher screen's view state: one for a
 * general load and one for a previous command still loading. copy builds a new instance field by
 * field from a mask. equals and hashCode both use the two flags, so states with equal flags count
 * as equal.
 */
package app.care.ecodishwasher;

import state.ViewState;

public final class EcoDishwasherExperimentViewState implements ViewState {
    public final boolean isLoading;
    public final boolean isLoadingPreviousCommand;

    public EcoDishwasherExperimentViewState(boolean z, boolean z2) {
        this.isLoading = z;
        this.isLoadingPreviousCommand = z2;
    }

    // copies the state; a set bit in the mask keeps the old value for that field
    public static EcoDishwasherExperimentViewState copy(EcoDishwasherExperimentViewState state, boolean z, boolean z2, int mask) {
        // Example: copy(state(true, false), false, true, 1) keeps isLoading true from the old
        // state and takes isLoadingPreviousCommand true from z2, giving (true, true).
        boolean isLoading = (mask & 1) != 0 ? state.isLoading : z;
        boolean isLoadingPreviousCommand = (mask & 2) != 0 ? state.isLoadingPreviousCommand : z2;
        return new EcoDishwasherExperimentViewState(isLoading, isLoadingPreviousCommand);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EcoDishwasherExperimentViewState)) {
            return false;
        }
        EcoDishwasherExperimentViewState ecoDishwasherExperimentViewState = (EcoDishwasherExperimentViewState) obj;
        return this.isLoading == ecoDishwasherExperimentViewState.isLoading && this.isLoadingPreviousCommand == ecoDishwasherExperimentViewState.isLoadingPreviousCommand;
    }

    @Override
    public final int hashCode() {
        // Multiplies the first flag's hash by 31 and adds the second, over the same two fields
        // equals compares, so equal states hash alike.
        return (Boolean.hashCode(this.isLoading) * 31) + Boolean.hashCode(this.isLoadingPreviousCommand);
    }

    @Override
    public final String toString() {
        return "EcoDishwasherExperimentViewState(isLoading=" + this.isLoading + ", isLoadingPreviousCommand=" + this.isLoadingPreviousCommand + ")";
    }
}

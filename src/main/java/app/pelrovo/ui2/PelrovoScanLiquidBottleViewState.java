/*
 * State for the liquid bottle scan with a single isLoading flag that is always false.
 */
package app.pelrovo.ui2;

import state.ViewState;

public final class PelrovoScanLiquidBottleViewState implements ViewState {
    public final boolean isLoading = false;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PelrovoScanLiquidBottleViewState)) {
            return false;
        }
        // Only isLoading is compared, and it is fixed at false, so any two instances are equal and
        // share one hash.
        return this.isLoading == ((PelrovoScanLiquidBottleViewState) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return new StringBuilder("PelrovoScanLiquidBottleViewState(isLoading=").append(this.isLoading).append(")").toString();
    }
}

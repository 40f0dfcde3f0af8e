/*
 * Value holder, a subtype of MelroZaUtil, carrying one needsProcessing flag; equals and hashCode
 * use only that flag, so instances with the same flag compare equal and hash alike.
 */
package app.temperature2;

import app.ui10.MelroZaUtil;

public final class SavingTemperatureFailedState extends MelroZaUtil {
    public final boolean needsProcessing;

    public SavingTemperatureFailedState(boolean z) {
        this.needsProcessing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavingTemperatureFailedState)) {
            return false;
        }
        SavingTemperatureFailedState savingTemperatureFailedState = (SavingTemperatureFailedState) obj;
        return this.needsProcessing == savingTemperatureFailedState.needsProcessing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.needsProcessing);
    }

    @Override
    public final String toString() {
        // The printed name drops the State suffix, so logs show
        // SavingTemperatureFailed(needsProcessing=true) or false.
        return new StringBuilder("SavingTemperatureFailed(needsProcessing=").append(this.needsProcessing).append(")").toString();
    }
}

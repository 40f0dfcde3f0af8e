/*
 * Immutable MelroZaUtil value signalling that saving a temperature failed, with a single
 * needsProcessing flag.
 */
package app.temperature;

import app.ui10.MelroZaUtil;

public final class SavingTemperatureFailed extends MelroZaUtil {
    public final boolean needsProcessing;

    public SavingTemperatureFailed(boolean z) {
        this.needsProcessing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check rejects SavingTemperatureDone, so a failure never equals a done value
        // even when the flags match.
        if (!(obj instanceof SavingTemperatureFailed)) {
            return false;
        }
        return this.needsProcessing == ((SavingTemperatureFailed) obj).needsProcessing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.needsProcessing);
    }

    @Override
    public final String toString() {
        return "SavingTemperatureFailed(needsProcessing=" + this.needsProcessing + ")";
    }
}

/*
 * Immutable MelroZaUtil value signalling that saving a temperature is done, carrying one
 * needsProcessing flag.
 */
package app.temperature;

import app.ui10.MelroZaUtil;

public final class SavingTemperatureDone extends MelroZaUtil {
    public final boolean needsProcessing;

    public SavingTemperatureDone(boolean z) {
        this.needsProcessing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavingTemperatureDone)) {
            return false;
        }
        // Equality and hash depend only on needsProcessing, so any two instances with the same
        // flag are equal and hash alike.
        return this.needsProcessing == ((SavingTemperatureDone) obj).needsProcessing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.needsProcessing);
    }

    @Override
    public final String toString() {
        return "SavingTemperatureDone(needsProcessing=" + this.needsProcessing + ")";
    }
}

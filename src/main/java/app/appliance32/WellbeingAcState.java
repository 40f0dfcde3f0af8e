/*
 * Immutable reducer state with three flags: progress, and whether dry mode and heat mode have been
 * used. copy builds a changed instance and always carries progress over from the source. equals,
 * hashCode and toString all cover the three fields.
 */
package app.appliance32;

import app.animation2.HashUtils;
import app.wellbeing.reducer.State;

public final class WellbeingAcState implements State {
    public final boolean hasUsedDryMode;
    public final boolean hasUsedHeatMode;
    public final boolean progress;

    public WellbeingAcState(boolean progress, boolean hasUsedDryMode, boolean hasUsedHeatMode) {
        this.progress = progress;
        this.hasUsedDryMode = hasUsedDryMode;
        this.hasUsedHeatMode = hasUsedHeatMode;
    }

    /**
     * Mask bit 2 keeps the source's hasUsedDryMode and bit 4 keeps its hasUsedHeatMode, ignoring
     * the matching argument; a clear bit takes the argument instead. For example, copy(s, true,
     * false, 4) yields dry mode true and keeps s's heat mode.
     */
    public static WellbeingAcState copy(WellbeingAcState wellbeingAcState, boolean hasUsedDryMode, boolean hasUsedHeatMode, int mask) {
        boolean progress = wellbeingAcState.progress;
        boolean dryMode = (mask & 2) != 0 ? wellbeingAcState.hasUsedDryMode : hasUsedDryMode;
        boolean heatMode = (mask & 4) != 0 ? wellbeingAcState.hasUsedHeatMode : hasUsedHeatMode;
        return new WellbeingAcState(progress, dryMode, heatMode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WellbeingAcState)) {
            return false;
        }
        WellbeingAcState wellbeingAcState = (WellbeingAcState) obj;
        return this.progress == wellbeingAcState.progress && this.hasUsedDryMode == wellbeingAcState.hasUsedDryMode && this.hasUsedHeatMode == wellbeingAcState.hasUsedHeatMode;
    }

    @Override
    public final int hashCode() {
        // Folds in progress, then hasUsedDryMode, then hasUsedHeatMode, so states that are equal
        // hash alike.
        return Boolean.hashCode(this.hasUsedHeatMode) + HashUtils.combine(Boolean.hashCode(this.progress) * 31, this.hasUsedDryMode, 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("WellbeingAcState(progress=").append(this.progress).append(", hasUsedDryMode=")
                .append(this.hasUsedDryMode).append(", hasUsedHeatMode=").append(this.hasUsedHeatMode).append(")").toString();
    }
}

/*
 * Immutable view state for the hood's appliance-sound toggle: whether work is in progress, whether
 * the control is read-only and whether sound is on, with value equality over all three flags.
 */
package app.hood2;

import state.ViewState;

import app.animation2.HashUtils;

public final class HoodApplianceSoundViewState implements ViewState {
    public final boolean progress;
    public final boolean isReadOnly;
    public final boolean isHoodApplianceSoundOn;

    public HoodApplianceSoundViewState(boolean z, boolean z2, boolean z3) {
        this.progress = z;
        this.isReadOnly = z2;
        this.isHoodApplianceSoundOn = z3;
    }

    /**
     * Copies the state with a bit mask: bit 1 set keeps the old progress, bit 4 set keeps the old
     * sound flag, otherwise the passed values win; isReadOnly is always carried over. Example: i =
     * 4 with z = true gives progress true and the original sound flag.
     */
    public static HoodApplianceSoundViewState copy$default(HoodApplianceSoundViewState hoodApplianceSoundViewState, boolean z, boolean z2, int i) {
        boolean z3 = hoodApplianceSoundViewState.isReadOnly;
        if ((i & 1) != 0) {
            z = hoodApplianceSoundViewState.progress;
        }
        if ((i & 4) != 0) {
            z2 = hoodApplianceSoundViewState.isHoodApplianceSoundOn;
        }
        hoodApplianceSoundViewState.getClass();
        // The constructor order is progress, read-only, sound, so z2 lands in the third slot.
        return new HoodApplianceSoundViewState(z, z3, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HoodApplianceSoundViewState)) {
            return false;
        }
        HoodApplianceSoundViewState hoodApplianceSoundViewState = (HoodApplianceSoundViewState) obj;
        if (this.progress != hoodApplianceSoundViewState.progress) {
            return false;
        }
        if (this.isReadOnly != hoodApplianceSoundViewState.isReadOnly) {
            return false;
        }
        if (this.isHoodApplianceSoundOn != hoodApplianceSoundViewState.isHoodApplianceSoundOn) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Mixes all three flags, the same fields that equals compares.
        return Boolean.hashCode(this.isHoodApplianceSoundOn) + HashUtils.combine(Boolean.hashCode(this.progress) * 31, this.isReadOnly, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HoodApplianceSoundViewState(progress=");
        sb.append(this.progress);
        sb.append(", isReadOnly=");
        sb.append(this.isReadOnly);
        sb.append(", isHoodApplianceSoundOn=");
        return sb.append(this.isHoodApplianceSoundOn).append(")").toString();
    }
}

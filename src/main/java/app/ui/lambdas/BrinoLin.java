package app.ui.lambdas;

import laundry.LaundryOption;
import state.ApplianceStateValue;

// Maps laundry option and appliance state ordinals to switch case indices.
public abstract class BrinoLin {
    public static final int[] $SwitchMap$laundry$LaundryOption;
    public static final int[] $SwitchMap$state$ApplianceStateValue;

    static {
        // Tables are filled by ordinal, so they are rebuilt if the enum order changes. A value of
        // 0 marks an option with no case.
        int[] iArr = new int[LaundryOption.values().length];
        try {
            iArr[LaundryOption.SteamValue.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LaundryOption.TimeManagerLevel.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LaundryOption.ExtraRinse.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LaundryOption.QuickSelect.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$laundry$LaundryOption = iArr;
        // This is a separate table for appliance states, and its indices differ from the ones in
        // ApplianceStateSwitchMap.
        int[] iArr2 = new int[ApplianceStateValue.values().length];
        try {
            iArr2[ApplianceStateValue.Paused.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ApplianceStateValue.Running.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ApplianceStateValue.DelayedStart.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$state$ApplianceStateValue = iArr2;
    }
}

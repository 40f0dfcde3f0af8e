/*
 * Builds two lookup tables when the class loads, one indexed by OptionKey ordinal and one by
 * MelroZa ordinal. Each table gives a switch stable case numbers that do not depend on ordinals.
 * Constants that are not listed, or that are missing at runtime, stay 0.
 */
package app.ui.lambdas;

import componentvalue.OptionKey;
import appliance.state.MelroZa;

// Maps laundry option and appliance state ordinals to switch case indices.
public abstract class BrinoLin {
    public static final int[] $SwitchMap$laundry$LaundryOption;
    public static final int[] $SwitchMap$state$ApplianceStateValue;

    static {
        // SteamValue, TimeManagerLevel, ExtraRinse and QuickSelect get 1 to 4. Any other OptionKey
        // reads 0.
        int[] iArr = new int[OptionKey.values().length];
        try {
            iArr[OptionKey.SteamValue.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OptionKey.TimeManagerLevel.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OptionKey.ExtraRinse.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OptionKey.QuickSelect.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$laundry$LaundryOption = iArr;
        // This numbering is not the one in ApplianceStateSwitchMap: Paused is 1 here but 2 there,
        // so each table only fits the switch built against it.
        int[] iArr2 = new int[MelroZa.values().length];
        try {
            iArr2[MelroZa.Paused.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[MelroZa.Running.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[MelroZa.DelayedStart.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$state$ApplianceStateValue = iArr2;
    }
}

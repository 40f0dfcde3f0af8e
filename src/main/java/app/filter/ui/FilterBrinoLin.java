/*
 * Holds two lookup tables, built once when the class loads, that turn FilterMedium and AuthState
 * constants into small case numbers by ordinal.
 */
package app.filter.ui;

import app.coldstorage.AuthState;
import app.coldstorage.FilterMedium;

public abstract class FilterBrinoLin {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by the enum's run-time constant count; each guarded store maps an ordinal to 1 or
        // 2, and a constant missing at run time throws NoSuchFieldError, which is swallowed so its
        // slot stays 0.
        int[] iArr = new int[FilterMedium.values().length];
        try {
            iArr[FilterMedium.Air.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterMedium.Water.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Same scheme for AuthState: NOT_AUTHENTIC gives 1, NOT_WORKING gives 2, and every other
        // ordinal reads 0.
        int[] iArr2 = new int[AuthState.values().length];
        try {
            iArr2[AuthState.NOT_AUTHENTIC.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[AuthState.NOT_WORKING.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}

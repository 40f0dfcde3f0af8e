/*
 * Maps FilterMedium ordinals to switch case numbers, with Air as 1, Water as 2 and any other
 * medium as 0.
 */
package medium;

import app.coldstorage.FilterMedium;

public abstract class AirWaterBrinoLin {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FilterMedium.values().length];
        try {
            // A missing constant is caught, so its slot stays at 0.
            iArr[FilterMedium.Air.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterMedium.Water.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

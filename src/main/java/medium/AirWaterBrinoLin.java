package medium;

import climate.MediumType;

/**
 * Switch table for MediumType: Air maps to 1 and Water to 2; other ordinals stay 0 and hit the
 * default branch.
 */
public abstract class AirWaterBrinoLin {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MediumType.values().length];
        try {
            iArr[MediumType.Air.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MediumType.Water.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

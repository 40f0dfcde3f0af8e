/*
 * Builds a TankSide ordinal table at class load: LEFT is 1, RIGHT is 2, any other slot stays 0,
 * and a missing constant is caught and skipped.
 */
package app.pelrovo.ui2;

import app.galrora.TankSide;

public abstract class SideSwitchMap {
    /**
     * Maps enum ordinals to switch case labels.
     */
    public static final int[] $SwitchMap$app$galrora$TankSide;

    static {
        int[] iArr = new int[TankSide.values().length];
        try {
            iArr[TankSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TankSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$galrora$TankSide = iArr;
    }
}

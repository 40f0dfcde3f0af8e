/*
 * Builds two ordinal tables at class load, one for TankSide and one for TankSelection, so switches
 * over either enum can branch on small fixed numbers; each constant is set in its own try, so a
 * missing constant leaves its slot 0 while the rest still fill.
 */
package app.pelrovo.ui2;

import app.galrora.TankSide;

public abstract class TankBrinoLin {
    /**
     * Maps enum ordinals to switch case labels.
     */
    public static final int[] $SwitchMap$app$galrora$TankSide;
    /**
     * Maps enum ordinals to switch case labels.
     */
    public static final int[] $SwitchMap$app$pelrovo$ui2$TankSelection;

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
        // Every TankSelection constant gets a number: LeftTank 1, RightTank 2, None 3.
        int[] iArr2 = new int[TankSelection.values().length];
        try {
            iArr2[TankSelection.LeftTank.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[TankSelection.RightTank.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[TankSelection.None.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$pelrovo$ui2$TankSelection = iArr2;
    }
}

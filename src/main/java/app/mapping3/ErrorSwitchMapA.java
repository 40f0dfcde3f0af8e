/*
 * Builds at class load a table indexed by EErrorClassName ordinal: ERROR holds 1, all other
 * constants stay 0, and a missing ERROR is caught and skipped.
 */
package app.mapping3;

import state.EErrorClassName;

public abstract class ErrorSwitchMapA {
    /**
     * Maps enum ordinals to switch case labels.
     */
    public static final int[] $SwitchMap$state$EErrorClassName;

    static {
        int[] iArr = new int[EErrorClassName.values().length];
        try {
            iArr[EErrorClassName.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$state$EErrorClassName = iArr;
    }
}

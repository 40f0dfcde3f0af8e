/*
 * Fills, once at class load, a table indexed by EErrorClassName ordinal in which ERROR is 1 and
 * every other slot 0; a missing ERROR constant is caught.
 */
package app.mapping3;

import state.EErrorClassName;

public abstract class ErrorSwitchMapC {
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

/*
 * Builds a table from ProgramType ordinals to case numbers when the class loads. Only PREDEFINED
 * gets 1, and every other constant keeps 0.
 */
package app.dispatch9;

import program.ProgramType;

public abstract class PredefinedSwitchMap {
    public static final int[] $SwitchMap$program$ProgramType;

    static {
        int[] iArr = new int[ProgramType.values().length];
        try {
            iArr[ProgramType.PREDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$program$ProgramType = iArr;
    }
}

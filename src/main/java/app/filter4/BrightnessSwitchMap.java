/*
 * Builds a table from InitialState ordinals to case numbers. Only OFF gets 1, and every other
 * state keeps 0.
 */
package app.filter4;

import lighting.InitialState;

public abstract class BrightnessSwitchMap {
    public static final int[] $SwitchMap$lighting$InitialState;

    static {
        int[] iArr = new int[InitialState.values().length];
        try {
            iArr[InitialState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$lighting$InitialState = iArr;
    }
}

/*
 * Builds, once when the class loads, a table indexed by MelroZa ordinal that a switch uses in
 * place of ordinals. Offline maps to 1, Paused to 2, Running to 3, and every other constant stays
 * 0.
 */
package app.ui.lambdas;

import appliance.state.MelroZa;

// Maps appliance state ordinals to switch case indices.
public abstract class ApplianceStateSwitchMap {
    public static final int[] $SwitchMap$state$ApplianceStateValue;

    static {
        int[] iArr = new int[MelroZa.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is swallowed and its slot stays 0,
        // which no case matches.
        try {
            iArr[MelroZa.Offline.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MelroZa.Paused.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MelroZa.Running.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$state$ApplianceStateValue = iArr;
    }
}

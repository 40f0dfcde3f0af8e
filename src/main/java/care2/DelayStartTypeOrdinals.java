/*
 * Maps the StartTime and StopTime OptionKey ordinals to case numbers 1 and 2; all other option
 * keys stay 0.
 */
package care2;

import componentvalue.OptionKey;

public abstract class DelayStartTypeOrdinals {
    public static final int[] $SwitchMap$schedule$DelayStartType;

    static {
        int[] iArr = new int[OptionKey.values().length];
        try {
            // A missing constant leaves its slot at 0 instead of breaking class initialization.
            iArr[OptionKey.StartTime.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OptionKey.StopTime.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$schedule$DelayStartType = iArr;
    }
}

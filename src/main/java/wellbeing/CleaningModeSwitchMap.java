/*
 * Fills a table, indexed by CleaningMode ordinal, that gives Quiet 1, Smart 2 and Power 3 for
 * switches over CleaningMode. NotSet has no entry, keeps 0 and so goes to a switch's default
 * branch.
 */
package wellbeing;

// Ordinal lookup table used by switches over CleaningMode.
public abstract class CleaningModeSwitchMap {
    public static final int[] $SwitchMap$wellbeing$CleaningMode;

    static {
        int[] iArr = new int[CleaningMode.values().length];
        try {
            iArr[CleaningMode.Quiet.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleaningMode.Smart.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleaningMode.Power.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$wellbeing$CleaningMode = iArr;
    }
}

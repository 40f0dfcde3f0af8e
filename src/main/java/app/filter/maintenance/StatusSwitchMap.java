package app.filter.maintenance;

import app.snackbar.SnackbarType;

/**
 * Maps each {@link SnackbarType} ordinal to its switch case index (0 when unmapped).
 */
public abstract class StatusSwitchMap {

    /**
     * Indexed by SnackbarType ordinal; ERROR maps to 1, CHECK to 2, all others stay 0.
     */
    public static final int[] $SwitchMap$app$status$SnackbarType;

    static {
        int[] ordinals = new int[SnackbarType.values().length];
        // A missing enum constant only leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            ordinals[SnackbarType.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SnackbarType.CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$status$SnackbarType = ordinals;
    }
}

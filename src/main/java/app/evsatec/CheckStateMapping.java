/*
 * Lookup from SnackbarType ordinal to switch label: ERROR is 1, CHECK is 2, and every other type
 * stays 0. A NoSuchFieldError on either constant is swallowed, leaving that slot 0.
 */
package app.evsatec;

import app.snackbar.SnackbarType;

public abstract class CheckStateMapping {
    public static final int[] $SwitchMap$sn$SnackbarType;

    static {
        int[] mapping = new int[SnackbarType.values().length];
        try {
            mapping[SnackbarType.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SnackbarType.CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sn$SnackbarType = mapping;
    }
}

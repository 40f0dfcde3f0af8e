/*
 * Builds, once at class load, an int table indexed by StatusMessage ordinal that maps five of its
 * constants to case numbers 1 to 5; constants not listed keep 0.
 */
package app.appliance.nav;

import app.appliance.location.StatusMessage;

// Ordinal lookup table for switches over LocationError.
public abstract class ErrorTypeMapping {
    public static final int[] $SwitchMap$app$appliance$location$LocationError;

    static {
        int[] is = new int[StatusMessage.values().length];
        // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only that slot at 0 and the rest still fill in.
        try {
            is[StatusMessage.PERMISSION_DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusMessage.NO_LOCATION_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusMessage.LOAD_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusMessage.SAVE_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusMessage.DELETE_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$location$LocationError = is;
    }
}

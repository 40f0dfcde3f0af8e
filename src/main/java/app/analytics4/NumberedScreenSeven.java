package app.analytics4;

import app.tracking.screens.ErrorScreenBase;

/**
 * Error screen built with index 2.
 */
public final class NumberedScreenSeven extends ErrorScreenBase {
    public static final NumberedScreenSeven INSTANCE = new NumberedScreenSeven(2);

    public NumberedScreenSeven(int i) {
        super(i);
    }
}

package app.analytics4;

import app.tracking.screens.ScreenEvent;

/**
 * Screen event built with index 4.
 */
public final class NumberedScreenFive extends ScreenEvent {
    public static final NumberedScreenFive INSTANCE = new NumberedScreenFive(4);

    public NumberedScreenFive(int i) {
        super(i);
    }
}

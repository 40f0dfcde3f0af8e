package app.analytics4;

import app.tracking.screens.ScreenEvent;

/**
 * Screen event built with index 4.
 */
public final class NumberedScreenFive extends ScreenEvent {
    public static final NumberedScreenFive INSTANCE = new NumberedScreenFive(4);

    /** The same instance, under the name the task editor reads it by. */
    public static final NumberedScreenFive screen = INSTANCE;

    public NumberedScreenFive(int i) {
        super(i);
    }
}

package app.analytics4;

import app.tracking.screens.ScreenEvent;

/**
 * Screen event built with index 5.
 */
public final class NumberedScreenSix extends ScreenEvent {
    public static final NumberedScreenSix INSTANCE = new NumberedScreenSix(5);

    /** The same instance, under the name the task editor reads it by. */
    public static final NumberedScreenSix screen = INSTANCE;

    public NumberedScreenSix(int i) {
        super(i);
    }
}

/*
 * One shared screen event, built with the number 0 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEvent;

public final class NumberedScreenZero extends ScreenEvent {
    public static final NumberedScreenZero INSTANCE = new NumberedScreenZero(0);

    public NumberedScreenZero(int i) {
        super(i);
    }
}

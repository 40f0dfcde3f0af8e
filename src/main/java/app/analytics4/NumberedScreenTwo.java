/*
 * One shared screen event, built with the number 2 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEvent;

public final class NumberedScreenTwo extends ScreenEvent {
    public static final NumberedScreenTwo INSTANCE = new NumberedScreenTwo(2);

    public NumberedScreenTwo(int i) {
        super(i);
    }
}

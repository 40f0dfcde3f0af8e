/*
 * One shared screen event, built with the number 3 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEvent;

public final class NumberedScreenThree extends ScreenEvent {
    public static final NumberedScreenThree INSTANCE = new NumberedScreenThree(3);

    public NumberedScreenThree(int i) {
        super(i);
    }
}

/*
 * One shared screen event, built with the number 1 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEvent;

public final class NumberedScreenOneB extends ScreenEvent {
    public static final NumberedScreenOneB INSTANCE = new NumberedScreenOneB(1);

    public NumberedScreenOneB(int i) {
        super(i);
    }
}

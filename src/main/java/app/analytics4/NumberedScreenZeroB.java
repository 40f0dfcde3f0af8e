/*
 * One shared error screen event, built with the number 0 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ErrorScreenBase;

public final class NumberedScreenZeroB extends ErrorScreenBase {
    public static final NumberedScreenZeroB INSTANCE = new NumberedScreenZeroB(0);

    public NumberedScreenZeroB(int i) {
        super(i);
    }
}

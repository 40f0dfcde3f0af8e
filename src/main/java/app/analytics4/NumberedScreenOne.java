/*
 * One shared error screen event, built with the number 1 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ErrorScreenBase;

public final class NumberedScreenOne extends ErrorScreenBase {
    public static final NumberedScreenOne INSTANCE = new NumberedScreenOne(1);

    public NumberedScreenOne(int i) {
        super(i);
    }
}

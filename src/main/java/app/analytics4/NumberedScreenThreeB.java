/*
 * One shared error screen event, built with the number 3 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ErrorScreenBase;

public final class NumberedScreenThreeB extends ErrorScreenBase {
    public static final NumberedScreenThreeB INSTANCE = new NumberedScreenThreeB(3);

    public NumberedScreenThreeB(int i) {
        super(i);
    }
}

/*
 * One shared error screen event, built with the number 4 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ErrorScreenBase;

public final class NumberedScreenFour extends ErrorScreenBase {
    public static final NumberedScreenFour INSTANCE = new NumberedScreenFour(4);

    public NumberedScreenFour(int i) {
        super(i);
    }
}

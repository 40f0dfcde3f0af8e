/*
 * One shared guest user screen event, built with the number 0 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.GuestUserScreenBase;

public final class NumberedEventZero extends GuestUserScreenBase {
    public static final NumberedEventZero INSTANCE = new NumberedEventZero(0);

    public NumberedEventZero(int i) {
        super(i);
    }
}

/*
 * One shared guest user screen event, built with the number 1 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.GuestUserScreenBase;

public final class NumberedEventOneC extends GuestUserScreenBase {
    public static final NumberedEventOneC INSTANCE = new NumberedEventOneC(1);

    public NumberedEventOneC(int i) {
        super(i);
    }
}

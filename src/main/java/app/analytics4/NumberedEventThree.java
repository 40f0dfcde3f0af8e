/*
 * One shared warranty screen event, built with the number 3 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.WarrantyScreenBase;

public final class NumberedEventThree extends WarrantyScreenBase {
    public static final NumberedEventThree INSTANCE = new NumberedEventThree(3);

    public NumberedEventThree(int i) {
        super(i);
    }
}

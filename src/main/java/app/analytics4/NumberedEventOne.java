/*
 * One shared warranty screen event, built with the number 0 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.WarrantyScreenBase;

public final class NumberedEventOne extends WarrantyScreenBase {
    public static final NumberedEventOne INSTANCE = new NumberedEventOne(0);

    public NumberedEventOne(int i) {
        super(i);
    }
}

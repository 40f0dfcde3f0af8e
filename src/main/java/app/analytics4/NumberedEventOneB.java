/*
 * One shared warranty screen event, built with the number 1 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.WarrantyScreenBase;

public final class NumberedEventOneB extends WarrantyScreenBase {
    public static final NumberedEventOneB INSTANCE = new NumberedEventOneB(1);

    public NumberedEventOneB(int i) {
        super(i);
    }
}

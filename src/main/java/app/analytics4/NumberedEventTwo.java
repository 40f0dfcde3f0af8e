/*
 * One shared warranty screen event, built with the number 2 and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.WarrantyScreenBase;

public final class NumberedEventTwo extends WarrantyScreenBase {
    public static final NumberedEventTwo INSTANCE = new NumberedEventTwo(2);

    public NumberedEventTwo(int i) {
        super(i);
    }
}

/*
 * Environment selector with two values, TEST or PRODUCTION; $ENTRIES is built from values() at
 * class load.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum Environment2 {
    TEST,
    PRODUCTION;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    Environment2() {
    }
}

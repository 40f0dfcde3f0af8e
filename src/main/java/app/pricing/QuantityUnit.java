/*
 * Enumerates three quantity units, None, Liquid and Qty, and holds a shared QuantityUnitCompanion
 * instance in Companion.
 */
package app.pricing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum QuantityUnit {
    None,
    Liquid,
    Qty;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final QuantityUnitCompanion Companion = new QuantityUnitCompanion();

    QuantityUnit() {
    }
}

package app.pricing;

import app.ui10.TextHelpers;

/**
 * Unit a quantity is measured in; None is the default case.
 */
public enum QuantityUnit {
    None,
    Liquid,
    Qty;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());
    public static final QuantityUnitCompanion Companion = new QuantityUnitCompanion();

    QuantityUnit() {
    }
}

package checkout;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum CheckoutStep {
    InCart,
    InConfirmation,
    Browsing;

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}

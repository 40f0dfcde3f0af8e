/*
 * Steps of the checkout screen, in declared order: cart, confirmation, browsing.
 */
package checkout;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CheckoutStep {
    InCart,
    InConfirmation,
    Browsing;

    /**
     * Built from values(), so it follows declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

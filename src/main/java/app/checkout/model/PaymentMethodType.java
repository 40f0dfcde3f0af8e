package app.checkout.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Supported payment methods. The identifier is the method's textual key, for example Card is
 * "scheme".
 */
public enum PaymentMethodType {
    Card("scheme"),
    PayPal("paypal");

    /** The names the payment screens give the two methods: the primary one (the card) and the secondary one (PayPal). */
    public static final PaymentMethodType PRIMARY = Card;
    public static final PaymentMethodType SECONDARY = PayPal;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final PaymentMethodTypeCompanion Companion = new PaymentMethodTypeCompanion();
    private final String identifier;

    PaymentMethodType(String str) {
        this.identifier = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}

/*
 * Payment schemes Card and PayPal, each carrying an identifier string that the lookup class
 * matches case-insensitively against getEntries.
 */
package app.payment3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentScheme {
    Card("scheme"),
    PayPal("paypal");
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final PaymentSchemeLookup Companion = new PaymentSchemeLookup();
    private final String identifier;

    private PaymentScheme(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Entries come in declaration order, Card before PayPal, which sets lookup priority.
     */
    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getIdentifier() {
        return identifier;
    }
}

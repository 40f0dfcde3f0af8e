package app.payment3;

import app.ui10.w4_2;

/**
 * Each constant carries the identifier that PaymentSchemeLookup matches against.
 */
public enum PaymentScheme {
    Card("scheme"),
    PayPal("paypal");
    
    /**
     * Built once from values(), so it holds both constants in declaration order.
     */
    private static final wA.a_2 entries = w4_2.c(values());
    public static final PaymentSchemeLookup Companion = new PaymentSchemeLookup();
    private final String identifier;

    private PaymentScheme(String identifier) {
        this.identifier = identifier;
    }

    public static wA.a_2 getEntries() {
        return entries;
    }

    public final String getIdentifier() {
        return identifier;
    }
}

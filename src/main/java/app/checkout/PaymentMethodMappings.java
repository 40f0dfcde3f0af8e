/*
 * Builds a lookup from PaymentMethodType ordinal to a switch case number. Card maps to 1, PayPal
 * to 2, and any other constant stays 0.
 */
package app.checkout;

import app.checkout.model.PaymentMethodType;

public abstract class PaymentMethodMappings {
    public static final int[] $SwitchMap$model$PaymentMethodType;

    static {
        int[] is = new int[PaymentMethodType.values().length];
        try {
            // A missing constant raises NoSuchFieldError. The error is caught, so the table still
            // loads with that slot left at 0.
            is[PaymentMethodType.Card.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[PaymentMethodType.PayPal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$model$PaymentMethodType = is;
    }
}

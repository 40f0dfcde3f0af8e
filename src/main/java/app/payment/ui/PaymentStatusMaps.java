/*
 * Builds a ResultCode ordinal table once at class load. Success maps to 1,
 * CancelledByShopperOrMerchant maps to 2, and every other constant stays 0.
 */
package app.payment.ui;

import app.checkout.model.ResultCode;

// Ordinal lookup table used by switches over the order outcome.
public abstract class PaymentStatusMaps {
    public static final int[] $SwitchMap$paymentstatus$OrderOutcome;

    static {
        int[] outcomeMap = new int[ResultCode.values().length];
        try {
            outcomeMap[ResultCode.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outcomeMap[ResultCode.CancelledByShopperOrMerchant.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paymentstatus$OrderOutcome = outcomeMap;
    }
}

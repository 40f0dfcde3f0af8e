/*
 * Builds two ordinal-to-case tables at class load, one indexed by ResultCode and one by
 * ResultType, for switches over those enums.
 */
package app.payment.ui;

import app.checkout.model.ResultCode;
import app.checkout.model.ResultType;

// Ordinal lookup tables used by switches over these enums.
public abstract class PaymentResultMaps {
    public static final int[] $SwitchMap$paymentstatus$OrderOutcome;
    public static final int[] $SwitchMap$paymentstatus$ResultCode;

    static {
        // ResultCode constants map to 1 through 3 in the order listed. Any other ResultCode stays
        // 0, which a switch treats as its default case.
        int[] outcomeMap = new int[ResultCode.values().length];
        try {
            // A NoSuchFieldError from a constant absent at run time is swallowed here. That slot
            // stays 0, so the switch falls to its default.
            outcomeMap[ResultCode.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outcomeMap[ResultCode.CancelledByShopperOrMerchant.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            outcomeMap[ResultCode.ProductOutOfStock.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paymentstatus$OrderOutcome = outcomeMap;
        // This table is indexed by ResultType ordinals and stored in
        // $SwitchMap$paymentstatus$ResultCode. Error through RedirectShopper get 1 through 6 in
        // the order listed.
        int[] resultCodeMap = new int[ResultType.values().length];
        try {
            resultCodeMap[ResultType.Error.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultType.Refused.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultType.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultType.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultType.Authorised.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultType.RedirectShopper.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paymentstatus$ResultCode = resultCodeMap;
    }
}

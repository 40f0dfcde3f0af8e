package app.payment.ui;

import paymentstatus.OrderOutcome;
import app.checkout.model.ResultCode;

// Ordinal lookup tables used by switches over these enums.
public abstract class PaymentResultMaps {
    public static final int[] $SwitchMap$paymentstatus$OrderOutcome;
    public static final int[] $SwitchMap$paymentstatus$ResultCode;

    static {
        // Case numbers are 1 to 3; every other outcome reads 0 and falls into the default case.
        int[] outcomeMap = new int[OrderOutcome.values().length];
        try {
            outcomeMap[OrderOutcome.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outcomeMap[OrderOutcome.CancelledByShopperOrMerchant.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            outcomeMap[OrderOutcome.ProductOutOfStock.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paymentstatus$OrderOutcome = outcomeMap;
        // Six result codes get case numbers 1 to 6 in this order, independent of the ordinals. Any
        // further ResultCode value stays 0 and goes to the default branch. Each try-block isolates
        // one constant.
        int[] resultCodeMap = new int[ResultCode.values().length];
        try {
            resultCodeMap[ResultCode.Error.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultCode.Refused.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultCode.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultCode.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultCode.Authorised.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            resultCodeMap[ResultCode.RedirectShopper.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paymentstatus$ResultCode = resultCodeMap;
    }
}

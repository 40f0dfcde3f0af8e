/*
 * Holds two ordinal-indexed tables built once when the class loads. ResultCode constants map to
 * case numbers 1 through 9 in the order listed, and PaymentMethodType constants Card and PayPal
 * map to 1 and 2. A caller reads table[value.ordinal()] and switches on the number, so 0 means a
 * constant not listed here. Each store sits in its own try block, so a constant absent at run time
 * leaves only its own slot at 0.
 */
package app.checkout;

import app.checkout.model.PaymentMethodType;
import app.checkout.model.ResultCode;

public abstract class ResultCodeMappings {
    public static final int[] $SwitchMap$model$ResultCode;
    public static final int[] $SwitchMap$model$PaymentMethodType;

    static {
        int[] is = new int[ResultCode.values().length];
        try {
            is[ResultCode.RequestFailed.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is[ResultCode.InvalidData.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is[ResultCode.ProductOutOfStock.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is[ResultCode.ServiceError.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is[ResultCode.PaymentError.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is[ResultCode.Refused.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is[ResultCode.CancelledByShopperOrMerchant.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is[ResultCode.Unknown.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {
        }
        try {
            // Success comes last as 9, after the eight non-success codes.
            is[ResultCode.Success.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {
        }
        $SwitchMap$model$ResultCode = is;
        // Sized from the enum's current values, so every ordinal is a valid index.
        int[] is1 = new int[PaymentMethodType.values().length];
        try {
            is1[PaymentMethodType.Card.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            is1[PaymentMethodType.PayPal.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }
        $SwitchMap$model$PaymentMethodType = is1;
    }
}

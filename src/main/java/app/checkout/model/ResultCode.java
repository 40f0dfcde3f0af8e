package app.checkout.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Checkout result codes. Unknown is the catch-all, and the declaration order fixes the ordinals.
 */
public enum ResultCode {
    RequestFailed,
    InvalidData,
    ProductOutOfStock,
    ServiceError,
    PaymentError,
    Refused,
    CancelledByShopperOrMerchant,
    Success,
    // The payment provider's result codes that the payment screen's action handler tells apart
    // (app.payment.ui.ActionDataHandler): the payment went through, or the shopper cancelled it.
    Authorised,
    Cancelled,
    Unknown;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final ResultCodeCompanion Companion = new ResultCodeCompanion();
}

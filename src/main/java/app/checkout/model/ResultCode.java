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
    Unknown;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final ResultCodeCompanion Companion = new ResultCodeCompanion();
}

/*
 * Names the kinds of checkout action, each paired with the string that getIdentifier returns, such
 * as "qrCode" for QR_CODE; UNKNOWN also carries its own identifier.
 */
package app.checkout.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ActionType {
    AWAIT("await"),
    QR_CODE("qrCode"),
    REDIRECT("redirect"),
    NATIVE_REDIRECT("nativeRedirect"),
    SDK("sdk"),
    THREEDS2_CHALLENGE("threeDS2Challenge"),
    THREEDS2_FINGERPRINT("threeDS2Fingerprint"),
    THREEDS2("threeDS2"),
    VOUCHER("voucher"),
    UNKNOWN("unknown");

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final ActionTypeCompanion Companion = new ActionTypeCompanion();
    private final String identifier;

    ActionType(String str) {
        this.identifier = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}

/*
 * Two-valued status, Valid or Invalid, each carrying an identifier string identical to its name
 * that getIdentifier returns. Companion holds a ValidityStatusCompanion.
 */
package app.license;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidityStatus {
    Valid("Valid"),
    Invalid("Invalid");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final ValidityStatusCompanion Companion = new ValidityStatusCompanion();
    private final String identifier;

    ValidityStatus(String str) {
        this.identifier = str;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}

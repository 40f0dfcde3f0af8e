/*
 * Lists four license states, each paired with an identifier string spelled the same as the
 * constant name; for example, Expired carries "Expired". A LicenseStatusCompanion instance is
 * exposed as Companion.
 */
package app.license;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LicenseStatus {
    Full("Full"),
    Unregistered("Unregistered"),
    Limited("Limited"),
    Expired("Expired");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final LicenseStatusCompanion Companion = new LicenseStatusCompanion();
    private final String identifier;

    LicenseStatus(String str) {
        this.identifier = str;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}

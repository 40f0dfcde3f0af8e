/*
 * Names the two kinds of appliance identifier. Each is paired with a lowercase string returned by
 * getSerialName, such as "pnc" for PNC.
 */
package app.faq2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IdentifierType {
    PNC("pnc"),
    APPLIANCE_ID("applianceid");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String serialName;

    IdentifierType(String str) {
        this.serialName = str;
    }

    public final String getSerialName() {
        return this.serialName;
    }
}

package app.faq2;

import app.ui10.TextHelpers;
import enums.EnumEntries;

public enum IdentifierType {
    PNC("pnc"),
    APPLIANCE_ID("applianceid");

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    /**
     * Lowercase wire name, for example APPLIANCE_ID is written as "applianceid", so renaming a
     * constant does not change it.
     */
    private final String serialName;

    IdentifierType(String str) {
        this.serialName = str;
    }

    public final String getSerialName() {
        return this.serialName;
    }
}

/*
 * Names five country and terms events, each carrying the analytics string getValue returns; those
 * strings differ from the constant names, so match on getValue rather than name().
 */
package app.tracking.screens;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum CountryEvent {
    CHANGE_COUNTRY_EVENT("ChangeCountry"),
    MISSING_COUNTRY_EVENT("MissingCountry"),
    TERMS_APPROVAL_REQUIRED_EVENT("TermsApprovalRequired"),
    GUEST_USER_ACCESS_EVENT("GuestUserAccess"),
    SIGN_IN_TERMS_APPROVAL_REQUIRED_EVENT("SingInTermsApprovalRequired");

    private final String value;

    /**
     * Cached once in declaration order.
     */
    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());

    CountryEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

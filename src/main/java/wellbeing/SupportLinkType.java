package wellbeing;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * Plain enum with no payload; nothing here depends on ordinal order.
 */
public enum SupportLinkType {
    WebShop,
    ContactUs,
    LearnMore,
    Recalled;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    SupportLinkType() {
    }
}

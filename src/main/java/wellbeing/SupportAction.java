package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Plain enum with no payload; nothing here depends on ordinal order.
 */
public enum SupportAction {
    WebShop,
    ContactUs,
    LearnMore,
    NorteRex,
    Refresh,
    /** Reconnecting the appliance, the action that an appliance's connection error offers. */
    Connect;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SupportAction() {
    }
}

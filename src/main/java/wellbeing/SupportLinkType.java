package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Plain enum with no payload; nothing here depends on ordinal order.
 */
public enum SupportLinkType {
    WebShop,
    ContactUs,
    LearnMore,
    Recalled,
    /** The call to action asks to turn on remote control. */
    RemoteControl;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SupportLinkType() {
    }
}

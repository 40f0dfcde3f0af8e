/*
 * Two help choices a caller can act on, ContactUs and LearnMore.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HelpAction
{
    ContactUs,
    LearnMore;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

/*
 * Five feed row kinds, older and recent headers, items and empty states, kept in declaration
 * order.
 */
package app.feed8;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedRowType {
    HEADER_OLDER,
    HEADER_RECENT,
    FEED_ITEM,
    EMPTY_FEED_OLDER,
    EMPTY_FEED_RECENT;

    private static final EnumEntries entries =
            EnumEntriesKt.enumEntries(values());
}

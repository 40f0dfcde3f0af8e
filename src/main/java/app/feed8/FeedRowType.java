package app.feed8;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum FeedRowType {
    HEADER_OLDER,
    HEADER_RECENT,
    FEED_ITEM,
    EMPTY_FEED_OLDER,
    EMPTY_FEED_RECENT;

    /**
     * Kept in declaration order; reordering the constants changes their ordinals as well.
     */
    private static final EnumEntries entries =
            TextHelpers.enumEntries(values());
}

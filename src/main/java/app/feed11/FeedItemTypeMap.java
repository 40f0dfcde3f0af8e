/*
 * Maps each FeedRowType ordinal to a switch case number: HEADER_RECENT 1, HEADER_OLDER 2,
 * FEED_ITEM 3, EMPTY_FEED_RECENT 4 and EMPTY_FEED_OLDER 5. Any other ordinal stays 0.
 */
package app.feed11;

import app.feed8.FeedRowType;

/**
 * Ordinal lookup table for switches over FeedItemType.
 */
public abstract class FeedItemTypeMap {
    public static final int[] $SwitchMap$app$feed8$FeedItemType;

    static {
        // Sized from the enum's current constant count, so the array covers every ordinal. Each
        // NoSuchFieldError below is caught so the table still loads if a constant is absent at run
        // time.
        int[] mapping = new int[FeedRowType.values().length];
        try {
            mapping[FeedRowType.HEADER_RECENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedRowType.HEADER_OLDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedRowType.FEED_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedRowType.EMPTY_FEED_RECENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedRowType.EMPTY_FEED_OLDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feed8$FeedItemType = mapping;
    }
}

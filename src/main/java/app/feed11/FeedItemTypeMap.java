package app.feed11;

import app.feed8.FeedItemType;

/**
 * Ordinal lookup table for switches over FeedItemType.
 */
public abstract class FeedItemTypeMap {
    public static final int[] $SwitchMap$app$feed8$FeedItemType;

    static {
        // The array is sized by the enum's current values, so an ordinal added later stays 0, the
        // value a switch treats as no match.
        int[] mapping = new int[FeedItemType.values().length];
        try {
            // Each entry gets its own try block, so a constant missing at run time leaves just
            // that slot at 0.
            mapping[FeedItemType.HEADER_RECENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedItemType.HEADER_OLDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedItemType.FEED_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedItemType.EMPTY_FEED_RECENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedItemType.EMPTY_FEED_OLDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feed8$FeedItemType = mapping;
    }
}

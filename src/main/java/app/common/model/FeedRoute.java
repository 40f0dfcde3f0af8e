package app.common.model;

import app.api.Keys;

import app.connectivity2.LabelResolver;

import app.connectivity2.ResourceStrings;

/**
 * Equality and the hash cover only the two flags, so two instances with the same flags are equal
 * even if the resolved title differs.
 */
public final class FeedRoute extends TitledItem {
    public final boolean hasNewItems;
    public final boolean isFeedV2Enabled;

    public FeedRoute(boolean hasNewItems, boolean isFeedV2Enabled) {
        // The route id depends on the V2 flag, so the two variants navigate to different
        // destinations.
        // hasNewItems is passed as the superclass enabled value, which drives the badge.
        super(2131166047, 2131166046, isFeedV2Enabled ? "feedV2ViewRoute" : "feed", ResourceStrings.getString2(Keys.keyOf("Home_Feed")), hasNewItems);
        this.hasNewItems = hasNewItems;
        this.isFeedV2Enabled = isFeedV2Enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedRoute)) return false;
        FeedRoute other = (FeedRoute) o;
        if (this.hasNewItems != other.hasNewItems) return false;
        return this.isFeedV2Enabled == other.isFeedV2Enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(hasNewItems) + hash(isFeedV2Enabled), which matches the fields
        // compared in equals.
        return Boolean.hashCode(this.isFeedV2Enabled) + (Boolean.hashCode(this.hasNewItems) * 31);
    }

    @Override
    public final String toString() {
        return "Feed(hasNewItems=" + this.hasNewItems + ", isFeedV2Enabled=" + this.isFeedV2Enabled + ")";
    }
}

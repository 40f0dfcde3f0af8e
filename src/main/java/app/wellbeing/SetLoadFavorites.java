/*
 * Feed action carrying a flag for whether favorites should be loaded; equality, hash and text form
 * use only that flag.
 */
package app.wellbeing;

import app.feed3.FeedAction;

public final class SetLoadFavorites extends FeedAction {
    public final boolean shouldLoadFavorites;

    public SetLoadFavorites(boolean shouldLoadFavorites) {
        this.shouldLoadFavorites = shouldLoadFavorites;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetLoadFavorites)) {
            return false;
        }
        SetLoadFavorites other = (SetLoadFavorites) o;
        // Equal exactly when both flags match, e.g. two SetLoadFavorites(true) instances are equal
        // and hash the same; instanceof above rejects null.
        return shouldLoadFavorites == other.shouldLoadFavorites;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldLoadFavorites);
    }

    @Override
    public final String toString() {
        return "SetLoadFavorites(shouldLoadFavorites=" + shouldLoadFavorites + ")";
    }
}

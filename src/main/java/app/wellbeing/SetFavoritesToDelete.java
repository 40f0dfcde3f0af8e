/*
 * Feed action carrying a list of favorites to delete; equals, hashCode and toString all come from
 * the list, so actions holding equal lists in the same order are equal.
 */
package app.wellbeing;

import app.feed3.FeedAction;
import java.util.ArrayList;

public final class SetFavoritesToDelete extends FeedAction {
    public final ArrayList favoritesToDelete;

    public SetFavoritesToDelete(ArrayList favoritesToDelete) {
        this.favoritesToDelete = favoritesToDelete;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetFavoritesToDelete)) {
            return false;
        }
        SetFavoritesToDelete other = (SetFavoritesToDelete) o;
        // The list must be non-null, since equals and hashCode dereference it without a check;
        // ArrayList equality compares element by element in order.
        if (!favoritesToDelete.equals(other.favoritesToDelete)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return favoritesToDelete.hashCode();
    }

    @Override
    public final String toString() {
        return "SetFavoritesToDelete(favoritesToDelete=" + favoritesToDelete + ")";
    }
}

/*
 * Feed action that carries a ListItemState as its appliance. Two actions are equal, and hash
 * alike, when their ListItemState values are equal.
 */
package app.review;

import app.feed3.FeedAction;
import wellbeing.ListItemState;

public final class AskForRvcReviewIfPossible extends FeedAction {

    public final ListItemState appliance;

    public AskForRvcReviewIfPossible(ListItemState listItemState) {
        this.appliance = listItemState;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskForRvcReviewIfPossible)) {
            return false;
        }
        // Equality is only as fine as ListItemState.equals, and a null appliance throws
        // NullPointerException here.
        return this.appliance.equals(((AskForRvcReviewIfPossible) obj).appliance);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.appliance.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Printed as AskForRvcReviewIfPossible(appliance=...) with the state's own text.
        return "AskForRvcReviewIfPossible(appliance=" + this.appliance + ")";
    }
}

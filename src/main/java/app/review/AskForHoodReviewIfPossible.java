/*
 * Feed action that holds one HoodModel. It equals another action exactly when the two HoodModel
 * objects are equal, and it hashes the same way.
 */
package app.review;

import app.brightness.HoodModel;
import app.feed3.FeedAction;

public final class AskForHoodReviewIfPossible extends FeedAction {

    public final HoodModel appliance;

    public AskForHoodReviewIfPossible(HoodModel hoodModel) {
        this.appliance = hoodModel;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskForHoodReviewIfPossible)) {
            return false;
        }
        return this.appliance.equals(((AskForHoodReviewIfPossible) obj).appliance);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.appliance.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text embeds the HoodModel's own toString inside
        // AskForHoodReviewIfPossible(appliance=...).
        return "AskForHoodReviewIfPossible(appliance=" + this.appliance + ")";
    }
}

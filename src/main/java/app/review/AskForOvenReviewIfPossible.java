/*
 * Feed action wrapping an oven Appliance, where equals, hashCode and toString all pass straight
 * through to that appliance.
 */
package app.review;

import appliance.oven.Appliance;
import app.feed3.FeedAction;

public final class AskForOvenReviewIfPossible extends FeedAction {

    public final Appliance appliance;

    /**
     * Stores the reference as given, without copying or checking it, so the action reflects that
     * Appliance object's state.
     */
    public AskForOvenReviewIfPossible(Appliance ovenStatus) {
        this.appliance = ovenStatus;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskForOvenReviewIfPossible)) {
            return false;
        }
        return this.appliance.equals(((AskForOvenReviewIfPossible) obj).appliance);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.appliance.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form is the class name with the appliance's toString in parentheses.
        return "AskForOvenReviewIfPossible(appliance=" + this.appliance + ")";
    }
}

/*
 * Feed action asking for a hob review that carries one ApplianceData. Equality, hash and text all
 * delegate to that object, so actions with equal appliances are interchangeable.
 */
package app.review;

import app.appliance.hob.ApplianceData;
import app.feed3.FeedAction;

public final class AskForHobReviewIfPossible extends FeedAction {

    public final ApplianceData appliance;

    public AskForHobReviewIfPossible(ApplianceData applianceData) {
        this.appliance = applianceData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskForHobReviewIfPossible)) {
            return false;
        }
        // The constructor accepts null unchecked, so a null appliance throws NullPointerException
        // here and in hashCode.
        return this.appliance.equals(((AskForHobReviewIfPossible) obj).appliance);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.appliance.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AskForHobReviewIfPossible(appliance=" + this.appliance + ")";
    }
}

/*
 * Immutable FeedAction carrying one acknowledgement flag; two instances are equal exactly when
 * their flags match, and the hash and text form come from that flag alone.
 */
package app.routine;

import app.feed3.FeedAction;

public final class SetActionInfoCardAcknowledgementStatus extends FeedAction {

    public final boolean hasAcknowledged;

    public SetActionInfoCardAcknowledgementStatus(boolean hasAcknowledged) {
        this.hasAcknowledged = hasAcknowledged;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetActionInfoCardAcknowledgementStatus)) {
            return false;
        }
        SetActionInfoCardAcknowledgementStatus setActionInfoCardAcknowledgementStatus = (SetActionInfoCardAcknowledgementStatus) obj;
        return this.hasAcknowledged == setActionInfoCardAcknowledgementStatus.hasAcknowledged;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.hasAcknowledged);
    }

    public final String toString() {
        // Output starts with the class name and field label; the rest comes from
        // HashUtils.appendAndBuild with the flag and a closing parenthesis.
        return app.animation2.HashUtils.appendAndBuild(new StringBuilder("SetActionInfoCardAcknowledgementStatus(hasAcknowledged="), this.hasAcknowledged, ")");
    }
}

/*
 * Immutable FeedAction holding one acknowledgement flag for the reminder entry point; equality,
 * hash and text form depend on that flag alone.
 */
package app.routine;

import app.feed3.FeedAction;

public final class SetReminderEntryPointAcknowledgementStatus extends FeedAction {

    public final boolean hasAcknowledged;

    public SetReminderEntryPointAcknowledgementStatus(boolean hasAcknowledged) {
        this.hasAcknowledged = hasAcknowledged;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetReminderEntryPointAcknowledgementStatus)) {
            return false;
        }
        SetReminderEntryPointAcknowledgementStatus setReminderEntryPointAcknowledgementStatus = (SetReminderEntryPointAcknowledgementStatus) obj;
        // The class is final, so this matches only another instance of this exact type with the
        // same flag.
        return this.hasAcknowledged == setReminderEntryPointAcknowledgementStatus.hasAcknowledged;
    }

    public final int hashCode() {
        // Yields 1231 when acknowledged and 1237 otherwise, following Boolean.hashCode.
        return Boolean.hashCode(this.hasAcknowledged);
    }

    public final String toString() {
        // HashUtils.appendAndBuild receives the prefix, the flag and the closing parenthesis.
        return app.animation2.HashUtils.appendAndBuild(new StringBuilder("SetReminderEntryPointAcknowledgementStatus(hasAcknowledged="), this.hasAcknowledged, ")");
    }
}

/*
 * Immutable FeedAction carrying a single reminder visibility flag; two instances are equal exactly
 * when their flags agree.
 */
package app.routine;

import app.feed3.FeedAction;

public final class SetReminderFeatureFlagStatus extends FeedAction {

    public final boolean isVisible;

    public SetReminderFeatureFlagStatus(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetReminderFeatureFlagStatus)) {
            return false;
        }
        SetReminderFeatureFlagStatus setReminderFeatureFlagStatus = (SetReminderFeatureFlagStatus) obj;
        // The class is final, so the instanceof check admits only this type.
        return this.isVisible == setReminderFeatureFlagStatus.isVisible;
    }

    public final int hashCode() {
        // Only two hash values are possible: 1231 when visible and 1237 when hidden.
        return Boolean.hashCode(this.isVisible);
    }

    public final String toString() {
        return app.animation2.HashUtils.appendAndBuild(new StringBuilder("SetReminderFeatureFlagStatus(isVisible="), this.isVisible, ")");
    }
}

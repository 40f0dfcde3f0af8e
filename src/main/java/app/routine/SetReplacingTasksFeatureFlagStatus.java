/*
 * Immutable FeedAction carrying a single visibility flag for replacing tasks; equals, hashCode and
 * toString depend only on that flag.
 */
package app.routine;

import app.feed3.FeedAction;

public final class SetReplacingTasksFeatureFlagStatus extends FeedAction {

    public final boolean isVisible;

    public SetReplacingTasksFeatureFlagStatus(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetReplacingTasksFeatureFlagStatus)) {
            return false;
        }
        SetReplacingTasksFeatureFlagStatus setReplacingTasksFeatureFlagStatus = (SetReplacingTasksFeatureFlagStatus) obj;
        // Any two instances with the same flag are interchangeable as map or set keys.
        return this.isVisible == setReplacingTasksFeatureFlagStatus.isVisible;
    }

    public final int hashCode() {
        // Returns 1231 for true and 1237 for false, the standard Boolean hash values.
        return Boolean.hashCode(this.isVisible);
    }

    public final String toString() {
        return app.animation2.HashUtils.appendAndBuild(new StringBuilder("SetReplacingTasksFeatureFlagStatus(isVisible="), this.isVisible, ")");
    }
}

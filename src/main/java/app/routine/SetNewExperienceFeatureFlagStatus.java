/*
 * Immutable FeedAction pairing two visibility flags. Equality requires both flags to match, and
 * the hash keeps their order, so swapped values hash differently.
 */
package app.routine;

import app.feed3.FeedAction;

public final class SetNewExperienceFeatureFlagStatus extends FeedAction {

    public final boolean isVisible;
    public final boolean isRoutinesNewExperienceVisible;

    public SetNewExperienceFeatureFlagStatus(boolean isVisible, boolean isRoutinesNewExperienceVisible) {
        this.isVisible = isVisible;
        this.isRoutinesNewExperienceVisible = isRoutinesNewExperienceVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetNewExperienceFeatureFlagStatus)) {
            return false;
        }
        SetNewExperienceFeatureFlagStatus setNewExperienceFeatureFlagStatus = (SetNewExperienceFeatureFlagStatus) obj;
        return this.isVisible == setNewExperienceFeatureFlagStatus.isVisible && this.isRoutinesNewExperienceVisible == setNewExperienceFeatureFlagStatus.isRoutinesNewExperienceVisible;
    }

    public final int hashCode() {
        // Multiplying the first flag's hash by 31 keeps order: (true, false) gives 1231*31 + 1237
        // = 39398, while (false, true) gives 1237*31 + 1231 = 39578.
        return Boolean.hashCode(this.isRoutinesNewExperienceVisible) + (Boolean.hashCode(this.isVisible) * 31);
    }

    public final String toString() {
        // Built by plain concatenation, for example
        // SetNewExperienceFeatureFlagStatus(isVisible=true, isRoutinesNewExperienceVisible=false).
        return "SetNewExperienceFeatureFlagStatus(isVisible=" + this.isVisible + ", isRoutinesNewExperienceVisible=" + this.isRoutinesNewExperienceVisible + ")";
    }
}

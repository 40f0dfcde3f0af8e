/*
 * Immutable FeedAction wrapping one list of onboarded appliance projects; equality, hash and text
 * form all come from that list.
 */
package app.routine;

import app.feed3.FeedAction;

import java.util.List;

public final class SetOnboardedAppliancesProjects extends FeedAction {

    /**
     * Held as Object although only a List is accepted; a null value makes equals and hashCode
     * throw NullPointerException.
     */
    public final Object onboardedAppliancesProjects;

    public SetOnboardedAppliancesProjects(List onboardedAppliancesProjects) {
        this.onboardedAppliancesProjects = onboardedAppliancesProjects;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetOnboardedAppliancesProjects)) {
            return false;
        }
        SetOnboardedAppliancesProjects setOnboardedAppliancesProjects = (SetOnboardedAppliancesProjects) obj;
        // Uses the list's own equals, so equal elements in the same order count as equal actions.
        return this.onboardedAppliancesProjects.equals(setOnboardedAppliancesProjects.onboardedAppliancesProjects);
    }

    public final int hashCode() {
        return this.onboardedAppliancesProjects.hashCode();
    }

    public final String toString() {
        return app.animation2.HashUtils.appendAndBuild(new StringBuilder("SetOnboardedAppliancesProjects(onboardedAppliancesProjects="), this.onboardedAppliancesProjects, ")");
    }
}

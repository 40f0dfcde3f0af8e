/*
 * Immutable FeedAction wrapping one project list, compared, hashed and printed through that list
 * alone.
 */
package app.routine;

import app.feed3.FeedAction;

import java.util.List;

public final class SetOcpWhitelistedProjects extends FeedAction {

    /**
     * Typed as Object although the constructor accepts only a List. equals and hashCode
     * dereference it directly, so a null list makes them throw NullPointerException.
     */
    public final Object ocpWhitelistedProjects;

    public SetOcpWhitelistedProjects(List ocpWhitelistedProjects) {
        this.ocpWhitelistedProjects = ocpWhitelistedProjects;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetOcpWhitelistedProjects)) {
            return false;
        }
        SetOcpWhitelistedProjects setOcpWhitelistedProjects = (SetOcpWhitelistedProjects) obj;
        // Delegates to the list's own equals, so two actions holding equal elements in the same
        // order match.
        return this.ocpWhitelistedProjects.equals(setOcpWhitelistedProjects.ocpWhitelistedProjects);
    }

    public final int hashCode() {
        return this.ocpWhitelistedProjects.hashCode();
    }

    public final String toString() {
        return app.animation2.HashUtils.appendAndBuild(new StringBuilder("SetOcpWhitelistedProjects(ocpWhitelistedProjects="), this.ocpWhitelistedProjects, ")");
    }
}

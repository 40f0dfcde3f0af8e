/*
 * Field-less FeedAction whose instances all compare equal, hash to the constant 1231 and print a
 * fixed isDone=true text.
 */
package app.routine;

import app.feed3.FeedAction;

public final class SetServerEnvironmentCheckStatus extends FeedAction {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetServerEnvironmentCheckStatus)) {
            return false;
        }
        ((SetServerEnvironmentCheckStatus) obj).getClass();
        // With no state to compare, any instance of this type matches.
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "SetServerEnvironmentCheckStatus(isDone=true)";
    }
}

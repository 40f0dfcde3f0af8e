/*
 * A FeedAction that carries one flag for whether the permission sheet has been shown, with
 * equality, hashing and text output based on that flag alone.
 */
package app.routine2;

import app.feed3.FeedAction;

public final class SetPermissionSheetSeenOnState extends FeedAction {
    public final boolean isSheetShown;

    public SetPermissionSheetSeenOnState(boolean isSheetShown) {
        this.isSheetShown = isSheetShown;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetPermissionSheetSeenOnState)) {
            return false;
        }
        SetPermissionSheetSeenOnState o = (SetPermissionSheetSeenOnState) other;
        return this.isSheetShown == o.isSheetShown;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode returns 1231 for true and 1237 for false, so equal flags always give
        // equal hashes.
        return Boolean.hashCode(this.isSheetShown);
    }

    @Override
    public final String toString() {
        // A true flag prints as SetPermissionSheetSeenOnState(isSheetShown=true).
        StringBuilder sb = new StringBuilder();
        sb.append("SetPermissionSheetSeenOnState(isSheetShown=");
        sb.append(this.isSheetShown);
        sb.append(')');
        return sb.toString();
    }
}

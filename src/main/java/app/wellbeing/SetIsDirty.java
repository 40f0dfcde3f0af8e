/*
 * Feed action carrying one dirty flag, with equals, hashCode and toString based only on that flag.
 */
package app.wellbeing;

import app.feed3.FeedAction;

public final class SetIsDirty extends FeedAction {
    public final boolean isDirty;

    public SetIsDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) is false.
        if (!(o instanceof SetIsDirty)) {
            return false;
        }
        SetIsDirty other = (SetIsDirty) o;
        return isDirty == other.isDirty;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isDirty);
    }

    @Override
    public final String toString() {
        return "SetIsDirty(isDirty=" + isDirty + ")";
    }
}

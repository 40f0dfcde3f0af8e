/*
 * Immutable setup answer carrying a fromGuestMode flag. Equals, hashCode and toString read only
 * that flag, so instances with the same flag are interchangeable.
 */
package app.setup2;

public final class GoToGoodToKnow extends SetupAnswer {
    public final boolean fromGuestMode;

    public GoToGoodToKnow(boolean fromGuestMode) {
        this.fromGuestMode = fromGuestMode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToGoodToKnow)) {
            return false;
        }
        GoToGoodToKnow goToGoodToKnow = (GoToGoodToKnow) other;
        return this.fromGuestMode == goToGoodToKnow.fromGuestMode;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.fromGuestMode);
    }

    public final String toString() {
        // For example, new GoToGoodToKnow(true) prints as GoToGoodToKnow(fromGuestMode=true).
        StringBuilder sb = new StringBuilder("GoToGoodToKnow(fromGuestMode=");
        sb.append(this.fromGuestMode);
        sb.append(')');
        return sb.toString();
    }
}

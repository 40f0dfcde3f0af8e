/*
 * Immutable setup step recording whether an enrollment succeeded. Two instances are equal, and
 * hash alike, exactly when their success flags match.
 */
package app.setup2;

public final class AJEnrollment extends SetupStep {
    public final boolean success;

    public AJEnrollment(boolean success) {
        this.success = success;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AJEnrollment)) {
            return false;
        }
        AJEnrollment aJEnrollment = (AJEnrollment) other;
        return this.success == aJEnrollment.success;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }

    public final String toString() {
        // Renders as AJEnrollment(success=true) or AJEnrollment(success=false).
        StringBuilder sb = new StringBuilder("AJEnrollment(success=");
        sb.append(this.success);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Value-like effect that carries one success flag; equals, hashCode and toString read only that
 * flag, so two instances with the same flag are equal and hash alike.
 */
package app.wellbeing;

import app.wellbeing.reducer.CareStoreEffect;

public final class DeleteMapEffect implements CareStoreEffect {
    public final boolean success;

    public DeleteMapEffect(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof DeleteMapEffect)) {
            return false;
        }
        DeleteMapEffect other = (DeleteMapEffect) o;
        return success == other.success;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(success);
    }

    @Override
    public final String toString() {
        return "DeleteMapEffect(success=" + success + ")";
    }
}

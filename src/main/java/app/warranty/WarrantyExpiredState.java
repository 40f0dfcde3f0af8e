/*
 * Expired warranty state, with a shared instance carrying the label WarrantyExpired.
 */
package app.warranty;

public final class WarrantyExpiredState extends WarrantyState {

    public static final WarrantyExpiredState instance = new WarrantyExpiredState("WarrantyExpired");

    /**
     * Any two WarrantyExpiredState objects are equal regardless of label, and the constant
     * hashCode matches that rule.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WarrantyExpiredState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2077171130;
    }

    /**
     * Returns literal text, so an instance built with label "x" still prints WarrantyExpired.
     */
    @Override
    public final String toString() {
        return "WarrantyExpired";
    }

    public WarrantyExpiredState(String str) {
        super(str);
    }
}

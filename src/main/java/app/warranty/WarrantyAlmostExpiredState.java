/*
 * Almost-expired warranty state, exposing one shared instance labeled WarrantyAlmostExpired.
 */
package app.warranty;

public final class WarrantyAlmostExpiredState extends WarrantyState {

    public static final WarrantyAlmostExpiredState instance = new WarrantyAlmostExpiredState("WarrantyAlmostExpired");

    /**
     * Compares by type alone, so every WarrantyAlmostExpiredState equals every other whatever its
     * label, and the constant hash code agrees with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WarrantyAlmostExpiredState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1372877688;
    }

    /**
     * Printed form is fixed, so an instance built with another label still prints
     * WarrantyAlmostExpired.
     */
    @Override
    public final String toString() {
        return "WarrantyAlmostExpired";
    }

    public WarrantyAlmostExpiredState(String str) {
        super(str);
    }
}

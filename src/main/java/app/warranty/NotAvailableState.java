/*
 * Warranty-unavailable state, with a shared instance labeled NotAvailable.
 */
package app.warranty;

public final class NotAvailableState extends WarrantyState {

    public static final NotAvailableState instance = new NotAvailableState("NotAvailable");

    /**
     * Equality depends only on the class, so two NotAvailableState objects with different labels
     * compare equal and share the fixed hash code.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotAvailableState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 185820825;
    }

    /**
     * Ignores label, so the printed text stays NotAvailable for every instance.
     */
    @Override
    public final String toString() {
        return "NotAvailable";
    }

    public NotAvailableState(String str) {
        super(str);
    }
}

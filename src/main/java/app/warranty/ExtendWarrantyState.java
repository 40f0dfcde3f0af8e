/*
 * Extended-warranty state, whose shared instance is built with the label ExtendWarranty.
 */
package app.warranty;

public final class ExtendWarrantyState extends WarrantyState {

    public static final ExtendWarrantyState instance = new ExtendWarrantyState("ExtendWarranty");

    /**
     * Any ExtendWarrantyState equals any other, even one built with a different label through the
     * public constructor. The constant hashCode keeps this consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendWarrantyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1703704871;
    }

    /**
     * Returns fixed text rather than label, so new ExtendWarrantyState("x") still prints
     * ExtendWarranty.
     */
    @Override
    public final String toString() {
        return "ExtendWarranty";
    }

    public ExtendWarrantyState(String str) {
        super(str);
    }
}

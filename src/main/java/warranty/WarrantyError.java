/*
 * A singleton error state. Every WarrantyError object equals every other, shares one fixed hash
 * and prints as "Error".
 */
package warranty;

public final class WarrantyError extends WarrantyStateBaseSealed {
    public static final WarrantyError instance = new WarrantyError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WarrantyError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2013923172;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}

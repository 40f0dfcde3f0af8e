/*
 * A success state holding an ArrayList of data. Equality and hash delegate to the list, so two
 * successes with equal elements in the same order are equal, and the state prints as
 * Success(data=...).
 */
package warranty;

import app.ui9.StringFormat;

import java.util.ArrayList;

public final class WarrantySuccess extends WarrantyStateBaseSealed {
    public final ArrayList data;

    public WarrantySuccess(ArrayList data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WarrantySuccess)) {
            return false;
        }
        WarrantySuccess success = (WarrantySuccess) other;
        // ArrayList.equals compares element by element in order, so the same items in another
        // order are not equal; data must be non-null here.
        if (!data.equals(success.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.appendThenSuffix(")", new StringBuilder("Success(data="), data);
    }
}

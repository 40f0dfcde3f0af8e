/*
 * Orders SortableItem objects by their sortKey, and delegates the comparison to
 * CheckoutScreens.compareNullable.
 */
package app.util4;

import java.util.Comparator;

import app.screens2.CheckoutScreens;

public final class ItemOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Any argument that is not a SortableItem throws ClassCastException.
        return CheckoutScreens.compareNullable(((SortableItem) first).sortKey, ((SortableItem) second).sortKey);
    }
}

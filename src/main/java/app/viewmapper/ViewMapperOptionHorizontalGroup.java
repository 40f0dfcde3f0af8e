/*
 * Group of card models laid out as a horizontal row. The group counts as enabled only when it is
 * non-empty and every item is enabled. equals and hashCode defer to the item list, so two groups
 * with equal lists are equal.
 */
package app.viewmapper;

import app.ui9.StringFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewMapperOptionHorizontalGroup implements Enableable {
    public final ArrayList items;

    public ViewMapperOptionHorizontalGroup(ArrayList list) {
        this.items = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the list contents and order, not on the list's identity.
        return (other instanceof ViewMapperOptionHorizontalGroup) && this.items.equals(((ViewMapperOptionHorizontalGroup) other).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    // app.viewmapper.Enableable
    public final boolean isEnabled() {
        ArrayList arrayList = this.items;
        // An empty group is disabled, so a row with nothing in it is never treated as active.
        if (arrayList.isEmpty()) {
            return false;
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Items must be CardModel, or the cast throws ClassCastException. The loop stops at
            // the first disabled item, so later items are not queried.
            if (!((CardModel) it.next()).isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return StringFormat.join(")", new StringBuilder("ViewMapperOptionHorizontalGroup(items="), this.items);
    }
}

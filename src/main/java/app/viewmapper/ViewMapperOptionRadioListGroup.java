/*
 * Group of card models shown as a radio list. The group is enabled only when it has at least one
 * item and every item is enabled. Equality and hashing come from the item list, so equal lists
 * make equal groups.
 */
package app.viewmapper;

import app.ui9.StringFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewMapperOptionRadioListGroup implements Enableable {
    public final ArrayList items;

    public ViewMapperOptionRadioListGroup(ArrayList list) {
        this.items = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two groups compare equal when their lists hold equal items in the same order.
        return (other instanceof ViewMapperOptionRadioListGroup) && this.items.equals(((ViewMapperOptionRadioListGroup) other).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    // app.viewmapper.Enableable
    public final boolean isEnabled() {
        ArrayList arrayList = this.items;
        // An empty list makes the group disabled.
        if (arrayList.isEmpty()) {
            return false;
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each item must be a CardModel, or the cast throws ClassCastException. Checking stops
            // at the first disabled item.
            if (!((CardModel) it.next()).isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return StringFormat.join(")", new StringBuilder("ViewMapperOptionRadioListGroup(items="), this.items);
    }
}

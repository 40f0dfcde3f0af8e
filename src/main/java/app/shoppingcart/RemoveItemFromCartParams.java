/*
 * Value object naming the cart entry to remove by its integer entryId. equals and hashCode both
 * use only that id, so two instances with the same entryId are interchangeable in sets and as map
 * keys.
 */
package app.shoppingcart;

import util.StringBuilders;

public final class RemoveItemFromCartParams {
    public final int entryId;

    public RemoveItemFromCartParams(int entryId) {
        this.entryId = entryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveItemFromCartParams)) {
            return false;
        }
        RemoveItemFromCartParams removeItemFromCartParams = (RemoveItemFromCartParams) obj;
        return this.entryId == removeItemFromCartParams.entryId;
    }

    @Override
    public final int hashCode() {
        // Hashes only entryId, which keeps it consistent with equals.
        return Integer.hashCode(this.entryId);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RemoveItemFromCartParams(entryId=");
        return StringBuilders.appendAndBuild(this.entryId, ")", stringBuilder);
    }
}

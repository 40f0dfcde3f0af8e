package app.feed7;

import java.util.ArrayList;

import app.ui9.StringFormat;

/**
 * Value type whose equality and hash depend only on the item list, compared element by element.
 */
public final class FeedResponse {
    public final ArrayList<FeedItem> items;

    /**
     * The list is stored as given, so later changes to it show through this object.
     */
    public FeedResponse(ArrayList<FeedItem> items) {
        this.items = items;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedResponse)) {
            return false;
        }
        FeedResponse feedResponse = (FeedResponse) obj;
        return this.items.equals(feedResponse.items);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFormat.finish(")", new StringBuilder("FeedResponse(items="), this.items);
    }
}

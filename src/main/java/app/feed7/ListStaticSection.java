package app.feed7;

import java.util.ArrayList;

import app.ui9.StringFormat;

/**
 * Feed section holding a static list; equality and hash depend only on items.
 */
public final class ListStaticSection extends FeedSection {
    public final ArrayList items;

    public ListStaticSection(ArrayList items) {
        this.items = items;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListStaticSection)) {
            return false;
        }
        ListStaticSection listStaticSection = (ListStaticSection) obj;
        return this.items.equals(listStaticSection.items);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as "ListStatic(items=...)", without the "Section" suffix.
        return StringFormat.finish(")", new StringBuilder("ListStatic(items="), this.items);
    }
}

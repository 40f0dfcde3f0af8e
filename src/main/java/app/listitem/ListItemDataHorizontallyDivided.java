/*
 * A type with no fields. Every instance equals every other instance, and the hash and text are
 * constants, so instances are interchangeable.
 */
package app.listitem;

public final class ListItemDataHorizontallyDivided {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItemDataHorizontallyDivided)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Precomputed hash of the constant field values.
        return 2026228842 + 1361677847;
    }

    public final String toString() {
        // Every value in this text is a fixed sample value, not one read from the object.
        return "ListItemDataHorizontallyDivided(time=12:30, square=56m, mapName=Some name)";
    }
}

/*
 * Wraps a raw ArrayList of points and bases equality, hash code and text form on that list alone.
 */
package app.map;

import java.util.ArrayList;

import app.ui9.StringFormat;

public final class CleanedTrail {

    /**
     * Stored as passed, not copied, so later changes to the list change equals and hashCode
     * results; it must be non-null for both to work.
     */
    public final ArrayList points;

    public CleanedTrail(ArrayList points) {
        this.points = points;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanedTrail)) {
            return false;
        }
        CleanedTrail cleanedTrail = (CleanedTrail) obj;
        return this.points.equals(cleanedTrail.points);
    }

    public int hashCode() {
        return this.points.hashCode();
    }

    public String toString() {
        return StringFormat.appendAndClose(")", new StringBuilder("CleanedTrail(points="), this.points);
    }
}

/*
 * Wraps one ArrayList of programs as a ProbeProgramBase subclass. equals and hashCode depend only
 * on that list and ignore the four inherited counts.
 */
package app.oven.entity;

import app.ui9.StringFormat;

import java.util.ArrayList;

public final class AssistedFoodProbePrograms extends ProbeProgramBase {
    public final ArrayList assistedFoodProbePrograms;

    public AssistedFoodProbePrograms(ArrayList arrayList) {
        this.assistedFoodProbePrograms = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssistedFoodProbePrograms)) {
            return false;
        }
        AssistedFoodProbePrograms assistedFoodProbePrograms = (AssistedFoodProbePrograms) other;
        // Lists compare element by element and in order, so [a, b] and [b, a] are not equal. A
        // null list makes this throw NullPointerException.
        return this.assistedFoodProbePrograms.equals(assistedFoodProbePrograms.assistedFoodProbePrograms);
    }

    @Override
    public final int hashCode() {
        return this.assistedFoodProbePrograms.hashCode();
    }

    @Override
    public final String toString() {
        // The text begins with the class and field name, and ")" is passed as the suffix that
        // follows the list.
        return StringFormat.appendWithSuffix(")", new StringBuilder("AssistedFoodProbePrograms(assistedFoodProbePrograms="), this.assistedFoodProbePrograms);
    }
}

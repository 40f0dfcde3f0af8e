/*
 * Resolves a text label to an AcsType family: fromLabel normalizes the label with
 * StringNormalizer, checks it against each family's string values in declaration order, and
 * returns the first family that lists it, or Unknown when none does.
 */
package acs;

import java.util.Iterator;

import app.ui11.StringNormalizer;
import kotlin.collections.ArraysKt;

public final class AcsLookup {
    public static AcsType fromLabel(String label) {
        Object result = null;
        Iterator iterator = AcsType.getEntries().iterator();

        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                String[] stringValues = AcsType.stringValuesOf((AcsType) next);
                String normalized = label != null ? StringNormalizer.normalize(label) : null;
                // A null label stays null, which no family's values contain, so it ends as
                // Unknown.
                if (ArraysKt.contains(stringValues, normalized)) {
                    result = next;
                    break;
                }
            } else {
                break;
            }
        }

        AcsType type = (AcsType) result;
        return type == null ? AcsType.Unknown : type;
    }
}

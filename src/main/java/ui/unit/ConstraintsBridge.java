package ui.unit;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Compose's packing of layout constraints into one long (androidx.compose.ui.unit.Constraints),
 * reached through the library's own functions.
 */
public final class ConstraintsBridge {
    private ConstraintsBridge() {
    }

    /** The packed constraints of the given bounds (Compose's createConstraints). */
    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}

/*
 * Gives layout code that builds row nodes directly a static entry point to the measure policy the
 * Row composable uses.
 */
package app.node;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose foundation's row measure policy (RowKt.rowMeasurePolicy), remembered in the composer. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /**
     * changed is the composer's change mask for the arguments, passed through untouched.
     */
    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

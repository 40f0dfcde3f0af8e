/*
 * Gives layout code that builds column nodes directly a static entry point to the measure policy
 * the Column composable uses, the vertical counterpart of BoxLayouts.
 */
package app.node;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose foundation's column measure policy (ColumnKt.columnMeasurePolicy), remembered in the composer. */
public final class LayoutConstraints {
    private LayoutConstraints() {
    }

    /**
     * changed is the composer's change mask, passed through untouched.
     */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

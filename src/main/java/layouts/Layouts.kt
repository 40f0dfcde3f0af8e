// Stands in for Compose foundation's padding and arrangement; the merged lambda app.ui.SwitchLambda2 names it here.

package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** The padding of a content. */
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues

/** A horizontal arrangement: its spacing, and the positions it gives sized items. */
class HorizontalSpacing(val arrangement: Arrangement.Horizontal) {
    fun spacing(): Dp = arrangement.spacing

    fun arrange(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        with(arrangement) { density.arrange(totalSize, sizes, layoutDirection, outPositions) }
    }
}

/** The padding of a content, built from [padding] (the compiled screens call it as a constructor). */
fun ContentPadding(padding: androidx.compose.foundation.layout.PaddingValues): ContentPadding = padding

package app.ui.risk

import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The compiled forms (Composer and changed flags passed in) of Compose's column measure policy
 * and Spacer that the hand-compiled lambdas of this package call from their invoke bodies,
 * through the library's own compiled functions.
 */
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy = ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)

fun Spacer(modifier: Modifier, composer: Composer) {
    ComposeBridge.Spacer(modifier, composer, 0)
}

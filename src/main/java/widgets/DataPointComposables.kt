@file:JvmName("DataPointComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * drawDataPoints in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun drawDataPoints(
    modifier: androidx.compose.ui.Modifier,
    flag: Boolean,
    theme: app.progress.MaterialTheme,
    items: app.chart2.DataPointHorizontalItems,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("drawDataPoints", null, composer, changed)
}

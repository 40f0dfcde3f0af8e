@file:JvmName("TimerPanelKt2")
package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.connectivity2.LogTag
import app.navigation9.showPlainDestination

/**
 * The timer panel in the shape app.hood.ui.DispatchLambda (kind 8) calls (no defaults mask, a LogTag
 * resolver), beside TimerPanelKt's TimerPanel. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun TimerPanel(
    modifier: Modifier,
    pickers: java.util.ArrayList<*>,
    enabled: Boolean,
    grouped: Boolean,
    labels: LogTag,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("TimerPanel", null, composer, changed)
}

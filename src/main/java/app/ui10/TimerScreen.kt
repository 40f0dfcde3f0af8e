@file:JvmName("TimerScreen")
package app.ui10

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * TimerPanel in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun TimerPanel(
    modifier: androidx.compose.ui.Modifier,
    timer: app.timer.TimerState,
    item: app.selection.SelectionItem,
    selection: app.selection.SelectionState,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("TimerPanel", null, composer, changed)
}

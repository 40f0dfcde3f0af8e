@file:JvmName("HistoryEntryWidget")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * HistoryEntryRow in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun HistoryEntryRow(
    entry: app.history.HistoryEntry,
    onClick: Function1<*, *>,
    onLongClick: Function1<*, *>,
    modifier: androidx.compose.ui.Modifier,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("HistoryEntryRow", null, composer, changed)
}

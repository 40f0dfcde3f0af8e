@file:JvmName("HistoryRecordWidget")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * HistoryRecordRow in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun HistoryRecordRow(
    record: app.history.HistoryRecord,
    onClick: Function1<*, *>,
    onLongClick: Function1<*, *>,
    modifier: androidx.compose.ui.Modifier,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("HistoryRecordRow", null, composer, changed)
}

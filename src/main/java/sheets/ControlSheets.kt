package sheets

import actions.ScreenActions
import analytics.EventTracker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** The control sheet, in the form in which the written-out sheet bodies call it. */
object ControlSheets {
    /**
     * While [visible]: the sheet's [title], its [warnings], [options] and [commands] (one line
     * each) and a close button that hands false to [setSheetState].
     */
    fun ControlSheet(
        mode: Any?,
        actions: ScreenActions,
        title: String,
        visible: Boolean,
        tracker: EventTracker,
        options: List<Any?>,
        commands: List<Any?>,
        warnings: List<Any?>,
        setSheetState: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, 0) {
            if (visible) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    (warnings + options + commands).forEach { Text(it?.toString().orEmpty()) }
                    TextButton(onClick = { setSheetState(false) }) { Text("\u2715") }
                }
            }
        }
    }
}

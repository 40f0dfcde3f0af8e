/*
 * Draws one list row: a full-width column whose padded inner row holds the title and any trailing
 * content, with an optional divider below.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.listitem.RowTitle
import app.ui.rows.RowTrailing

/** List rows called by object from Kotlin. */
object ListRows {
    /** A row with [title] and [trailing] content, a divider below when [showDivider]; a tap calls [onClick]. */
    @Composable
    fun ListRow(title: RowTitle, trailing: RowTrailing? = null, showDivider: Boolean = false, onClick: (() -> Unit)? = null) {
        // The clickable modifier is added only with a non-null onClick, so a row without a handler
        // takes no taps; it wraps the divider too.
        Column(modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the title all width the trailing content leaves, pushing that
                // content to the row's end.
                Text(text = title.text, modifier = Modifier.weight(1f))
                trailing?.content?.invoke()
            }
            // The divider sits outside the padded row, so it spans the full width without the 16dp
            // inset.
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }
}

/*
 * Lays out a section heading row: a text column that fills the free width, then an optional
 * trailing control picked by the runtime type of action. The caller's modifier comes first and is
 * then given full width and padding, so any size or padding it already sets applies before these.
 * The when covers every action case that is handled, and a null action leaves the row with text
 * only.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sectiontitle.SectionTitleAction
import sectiontitle.SectionTitleButton
import sectiontitle.SectionTitleIconButton
import sectiontitle.SectionTitleSwitch

/** The title of a section: [title], its short [info] below it, and the [action] control at its end. */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    title: String,
    info: String? = null,
    action: SectionTitleAction? = null,
) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the title column the width the action control leaves, so a long title
        // wraps instead of pushing the control out of the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // The info line appears only when info is non-null; an empty string still adds an
            // empty line.
            if (info != null) Text(info, style = MaterialTheme.typography.bodySmall)
        }
        // The switch is enabled unless action.disabled is set. The text button always shows the
        // platform's OK string, and the icon button always shows the outlined info icon with no
        // content description.
        when (action) {
            is SectionTitleSwitch -> Switch(action.checked, action.onCheckedChange, enabled = !action.disabled)
            is SectionTitleButton -> TextButton(action.onClick) { Text(stringResource(android.R.string.ok)) }
            is SectionTitleIconButton -> IconButton(action.onClick) { Icon(Icons.Outlined.Info, null) }
            null -> {}
        }
    }
}

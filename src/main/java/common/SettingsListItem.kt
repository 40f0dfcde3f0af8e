/*
 * Lays out one settings row: a text column of label and optional description, then optional
 * trailing content and an icon looked up by name, all centred vertically.
 */
package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.widgets.iconResId

/**
 * One row of a settings list: its [label] and [description], then the [trailingContent] (a switch
 * or the like) and the drawable named [trailingIcon], where given.
 */
@Composable
fun SettingsListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String?,
    trailingIcon: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the text column all the width the trailing parts leave, which keeps them
        // at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = MaterialTheme.typography.bodyLarge)
            // A null or empty description is skipped, so no blank line is drawn.
            if (!description.isNullOrEmpty()) {
                Text(text = description, style = MaterialTheme.typography.bodySmall)
            }
        }
        trailingContent?.invoke()
        if (trailingIcon != null) {
            val id = iconResId(trailingIcon)
            // A zero id is skipped rather than handed to painterResource, so the row then shows no
            // icon.
            if (id != 0) Image(painter = painterResource(id), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}

/*
 * Draws one row that leads to another screen: an icon, then the title over its current value, in a
 * column that fills the rest of the width.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A row that opens another screen: its [icon], [title] and current [value]; a tap runs [onClick] when [enabled]. */
@Composable
fun NavigationRow(modifier: Modifier = Modifier, icon: Int, value: String, title: String, enabled: Boolean, onClick: () -> Unit) {
    // The click comes before the padding, so the padded area takes taps too; while not enabled,
    // the row ignores taps.
    Row(modifier = modifier.clickable(enabled = enabled, onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon must be a drawable resource id; with no content description, screen readers
        // pass over it.
        Icon(painter = painterResource(icon), contentDescription = null)
        Column(modifier = Modifier.padding(start = 16.dp).weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            Text(text = value, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

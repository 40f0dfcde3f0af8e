package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list of tappable rows, one per entry of [items]: the title over its subtitles, large rows with
 * more room. Taps reach the rows only while [enabled].
 */
@Composable
fun ActionList(enabled: Boolean = true, items: List<ListItemData>) {
    Column(Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            if (index > 0) HorizontalDivider()
            val vertical = if (item.size == ItemSize.LARGE) 16.dp else 12.dp
            Column(
                Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = item.onClick)
                    .padding(horizontal = 16.dp, vertical = vertical),
            ) {
                Text(item.title, style = MaterialTheme.typography.bodyLarge)
                item.subtitles.forEach { line ->
                    Text(line, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}

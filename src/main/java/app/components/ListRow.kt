package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.feed.ui.ContentSlot
import app.listitem.ItemDescription
import app.listitem.ItemTitle

/**
 * A row of a list: the [label] above the [title], the [description] below it, [leading] at its
 * start and [trailing] at its end; a divider under it when [showDivider]. A row that is not
 * [enabled] is dimmed and takes no clicks; [onClick] makes the whole row clickable.
 */
@Composable
fun ListRow(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    title: ItemTitle,
    description: ItemDescription? = null,
    leading: ContentSlot? = null,
    trailing: ContentSlot? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
            .alpha(if (enabled) 1f else 0.38f),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leading != null) {
                leading.Content()
                Spacer(Modifier.width(16.dp))
            }
            Column(Modifier.weight(1f)) {
                if (label != null) {
                    Text(label, style = MaterialTheme.typography.labelMedium)
                }
                Text(title.text, style = title.style ?: MaterialTheme.typography.bodyLarge)
                if (description != null && description.text.isNotEmpty()) {
                    Text(description.text, style = MaterialTheme.typography.bodyMedium)
                }
            }
            if (trailing != null) {
                Spacer(Modifier.width(16.dp))
                trailing.Content()
            }
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

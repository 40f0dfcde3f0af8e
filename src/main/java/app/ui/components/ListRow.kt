/*
 * Lays out one list row from three holders: ListCheckbox gives the checkbox state, ItemTitle the
 * text and an optional style, and ListTrailing an optional action with its content. The row's
 * semantics description covers the whole row. The trailing slot adds its own description only when
 * it has an action and that action's description is not null.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.listitem.ItemTitle
import app.ui.list.ListCheckbox
import app.ui.list.ListSemantics
import app.ui.list.ListTrailing
import theme.AppTheme

/**
 * A list row: the [selection] checkbox, the [title] and the [trailing] slot, whose action runs on a
 * tap of the slot. A row being dragged ([isDragging]) is drawn on the variant surface; [semantics]
 * is what a screen reader says for the row.
 */
@Composable
fun ListRow(
    title: ItemTitle,
    selection: ListCheckbox,
    trailing: ListTrailing,
    isDragging: Boolean = false,
    semantics: ListSemantics,
) {
    // The background comes before the padding in the chain, so the surface or surfaceVariant
    // colour also fills the 8dp side margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isDragging) AppTheme.colors.surfaceVariant else AppTheme.colors.surface)
            .semantics { contentDescription = semantics.contentDescription }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = selection.checked,
            onCheckedChange = selection.onCheckedChange,
            enabled = selection.enabled,
        )
        // weight(1f) gives the title all the width the checkbox and trailing slot leave, which
        // pushes the slot to the row's end. A null style falls back to bodyMedium.
        Text(
            modifier = Modifier.weight(1f),
            text = title.text,
            style = title.style ?: AppTheme.typography.bodyMedium,
            color = AppTheme.colors.onSurface,
        )
        // Copied to a local so that one null check covers both the click handler and the
        // description lambda below.
        val action = trailing.action
        Box(
            modifier = if (action != null) {
                Modifier
                    .clickable(onClick = action.onClick)
                    .semantics { action.contentDescription?.let { contentDescription = it } }
            } else {
                // Without an action the slot is neither clickable nor described, but its content
                // is still drawn.
                Modifier
            },
        ) {
            trailing.content()
        }
    }
}

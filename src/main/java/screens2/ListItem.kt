package screens2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme as Material
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listitem.ListItemDataHorizontallyDivided
import app.listitem.ListItemPosition
import app.progress.MaterialTheme

/**
 * One row of a list (app/listitem/ListItemRenderer.java draws it): its [title], [subtitle] and
 * [caption] (each at most [maxLines] lines), tapped with [onClick] and held with [onLongClick]
 * while [isEnabled], with a divider under it when [showDivider]. [tag] is its test tag. The row's
 * place in its list ([position]), colour role, highlight, parts ([content], [details], [leading],
 * [trailing]) and badge are handed on by the caller's data and not drawn here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    position: ListItemPosition? = null,
    colorRole: MaterialTheme? = null,
    isHighlighted: Boolean = false,
    isDivided: Boolean = false,
    content: ListItemPart? = null,
    title: String? = null,
    subtitle: String? = null,
    caption: String? = null,
    details: ListItemDataHorizontallyDivided? = null,
    trailing: Modifier? = null,
    leading: IconBase? = null,
    hasBadge: Boolean = false,
    isEnabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    showDivider: Boolean = false,
    tag: String? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    val tagged = if (tag != null) modifier.testTag(tag) else modifier
    val clickable = if (onClick != null || onLongClick != null) {
        tagged.combinedClickable(enabled = isEnabled, onLongClick = onLongClick, onClick = { onClick?.invoke() })
    } else {
        tagged
    }
    Column(clickable.fillMaxWidth()) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            title?.let { Text(it, style = Material.typography.bodyLarge, maxLines = maxLines, overflow = TextOverflow.Ellipsis) }
            subtitle?.let { Text(it, style = Material.typography.bodyMedium, maxLines = maxLines, overflow = TextOverflow.Ellipsis) }
            caption?.let { Text(it, style = Material.typography.labelSmall, maxLines = maxLines, overflow = TextOverflow.Ellipsis) }
        }
        if (showDivider || isDivided) HorizontalDivider()
    }
}

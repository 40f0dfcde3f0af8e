package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ItemTitle
import components.ContentListItem

/** A row of a menu list: its [label], a divider under it when [showDivider]; tapping it runs [onSelected]. */
@Composable
internal fun MenuListItem(
    modifier: Modifier = Modifier,
    label: ItemTitle,
    showDivider: Boolean = false,
    onSelected: () -> Unit,
) {
    ContentListItem(modifier = modifier, title = label, showDivider = showDivider, onClick = onSelected)
}

package app.ui11.caldatia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ListItemPosition
import app.ui.widgets.SheetState

/**
 * An expandable list entry in the shape the FAQ list (faq2.FaqList) calls it: its [heading], the
 * [childView] shown while [isExpanded], and [onExpand] told true when a tap asks to open it and
 * false when it asks to close it. It is the app's expandable list item (app.ui11's
 * ExpandableListItem), with [iconModifier] on the opened part.
 */
@Composable
fun ExpandableListItem(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    heading: String,
    position: ListItemPosition = ListItemPosition.SINGLE,
    isExpanded: SheetState = SheetState.Collapsed,
    onExpand: (Boolean) -> Unit = {},
    childView: @Composable () -> Unit,
) {
    app.ui11.ExpandableListItem(
        modifier = modifier,
        endModifier = iconModifier,
        position = position,
        subtitle = heading,
        state = isExpanded,
        onStateChange = { onExpand(it == SheetState.Expanded) },
        content = childView,
    )
}

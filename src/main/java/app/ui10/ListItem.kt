/*
 * Draws one list row through ContentListItem and stacks up to two small caption lines beneath it.
 * The row gets at most one trailing icon, rebuilt as a ListItemTrailingIcon from the chosen
 * resource icon's id and tint.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ItemTitle
import app.listitem.ResourceIcon
import components.ContentListItem
import listitem.ListItemBadge
import listitem.ListItemDescription
import listitem.ListItemLeadingIcon
import listitem.ListItemTrailingIcon

/**
 * A list row ([ContentListItem]) with [title], [description], the two caption lines
 * [titleLine1] and [titleLine2] under it, [badge], the leading [icon], and [actionIcon] and
 * [trailingIcon] at its end.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    title: ItemTitle,
    description: ListItemDescription? = null,
    titleLine1: String? = null,
    titleLine2: String? = null,
    badge: ListItemBadge? = null,
    icon: ListItemLeadingIcon? = null,
    actionIcon: ResourceIcon? = null,
    trailingIcon: ResourceIcon? = null,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier goes on the column, so it sizes and places the row and its captions
    // together.
    Column(modifier) {
        // trailingIcon wins over actionIcon: with both given, actionIcon is not shown; with
        // neither, the row has no trailing icon.
        ContentListItem(
            title = title,
            description = description,
            leadingIcon = icon,
            badge = badge,
            trailing = (trailingIcon ?: actionIcon)?.let { ListItemTrailingIcon(it.iconRes, it.tint) },
            onClick = onClick,
        )
        // Each caption line appears only when non-null, under the whole row, in the labelSmall
        // style.
        titleLine1?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
        titleLine2?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
    }
}

package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.listitem.SupportingText
import ui.layout.ScaffoldParams

/**
 * A list tile with a switch: its [title] over its [description] and the [toggle]'s switch at the
 * end, a divider under it when [hasDivider]. A tap on the tile runs [clickAction]; while
 * [isDisabled] neither the tile nor the switch can be changed.
 */
@Composable
fun renderTile(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    title: ItemTitle,
    description: ItemDescription,
    toggle: ScaffoldParams,
    clickAction: (() -> Unit)? = null,
    hasDivider: Boolean = true,
) {
    renderTile(
        modifier = modifier,
        clickable = clickAction != null && !isDisabled,
        title = title,
        supportingContent = SupportingText(description.text),
        trailingControl = app.listitem.ScaffoldParams(
            checked = toggle.isOn,
            enabled = !isDisabled,
            onCheckedChange = { toggle.onToggle() },
        ),
        showDivider = hasDivider,
        onClick = if (isDisabled) null else clickAction,
    )
}

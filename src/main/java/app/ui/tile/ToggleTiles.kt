package app.ui.tile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.ui.list.ScaffoldParams

/**
 * A setting tile with a switch, as the purifier's expanded view draws its ionizer and child lock:
 * its [title] over its [subtitle], and the [action]'s switch at the end. [checked] is what the
 * tiles pass when the setting's interaction state is not Enabled: the tile and its switch are
 * held then.
 */
@Composable
fun renderTile(
    modifier: Modifier = Modifier,
    checked: Boolean,
    title: ItemTitle,
    subtitle: ItemDescription,
    action: ScaffoldParams,
) {
    val held = checked || action.actionsEnabled
    app.ui10.renderTile(
        modifier = modifier,
        isDisabled = held,
        title = title,
        description = subtitle,
        toggle = ui.layout.ScaffoldParams(action.favorited) { action.onToggle(!action.favorited) },
    )
}

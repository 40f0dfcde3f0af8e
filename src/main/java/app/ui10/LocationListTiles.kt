package app.ui10

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ItemDescription
import app.listitem.ItemState
import app.listitem.ItemTitle
import app.listitem.SlotControl
import app.listitem.SupportingText

/**
 * One row of a location list (app.appliance.ui3.LocationListContent): its [title] and [description],
 * a check mark at its end while [state] is selected, a divider under it unless it is the last row
 * ([isLastItem] is true for every row but the last, as its caller computes it), and a tap runs
 * [navigationAction].
 */
@Composable
fun renderTile(
    title: ItemTitle,
    description: ItemDescription,
    state: ItemState,
    isLastItem: Boolean,
    navigationAction: () -> Any?,
) {
    val checkMark: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }
    renderTile(
        modifier = Modifier,
        title = title,
        supportingContent = SupportingText(description.text),
        trailingControl = if (state.selected) SlotControl(null, checkMark) else null,
        showDivider = isLastItem,
        onClick = { navigationAction.invoke() },
    )
}

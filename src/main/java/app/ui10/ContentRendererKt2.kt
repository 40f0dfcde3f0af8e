package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.listitem.ListItemAccessory
import app.listitem.ListItemControl
import app.listitem.TrailingIcon
import app.listitem.TrailingLabel
import app.listitem.supportingContentOf

/**
 * The list tile of ContentRendererKt.kt ([renderTile]) under the name that Kotlin callers written
 * against the compiled form use (`ContentRendererKt.renderTile(...)`, app.cooking.ui.SheetItemsContent):
 * its thirteen values in renderTile's order, the description handed on as the tile's supporting text.
 */
object ContentRendererKt2 {
    @Composable
    fun renderTile(
        modifier: Modifier,
        clickable: Boolean,
        overline: String?,
        title: ItemTitle,
        description: ItemDescription?,
        trailingText: String?,
        trailingLabel: TrailingLabel?,
        trailingIcon: TrailingIcon?,
        leadingControl: ListItemControl?,
        trailingControl: ListItemControl?,
        showDivider: Boolean,
        accessory: ListItemAccessory?,
        onClick: (() -> Unit)?,
    ) {
        app.ui10.renderTile(
            modifier, clickable, overline, title, supportingContentOf(description), trailingText,
            trailingLabel, trailingIcon, leadingControl, trailingControl, showDivider, accessory, onClick,
        )
    }
}

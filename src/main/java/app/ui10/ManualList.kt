package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.listitem.ListItemAccessory
import app.listitem.ListItemControl
import app.listitem.TrailingIcon
import app.listitem.TrailingLabel
import app.listitem.supportingContentOf

/**
 * The list tile of ContentRendererKt.kt (renderTile) in the compiled form its restart lambdas call
 * (app/settings2/RemoteToggleContent.kt): its thirteen values in renderTile's order, then the
 * caller's composer and its change and default masks. Each value is handed on as it comes (the
 * description as the tile's supporting text); the masks are the caller's and are not needed to
 * draw the tile again.
 */
object ManualList {
    @JvmStatic
    fun renderTile(
        modifier: Modifier?,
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
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            renderTile(
                modifier ?: Modifier, clickable, overline, title, supportingContentOf(description), trailingText,
                trailingLabel, trailingIcon, leadingControl, trailingControl, showDivider, accessory, onClick,
            )
        }
        composer.startReplaceGroup(-1317046410)
        composableLambdaInstance(-1317046410, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}

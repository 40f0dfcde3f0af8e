package app.clicks

import androidx.compose.runtime.Composer
import app.listitem.ListItemControl
import app.ui.click.AccessoryBuilder

/** The trailing accessory of a tappable tile, under the name app.actions.LicenseListContent calls. */
object ClickableParts {
    /**
     * Closes the replace group in which the caller remembered [onClick] and gives the tile's link,
     * which runs [onClick] ([disabled]: a link without an action), as [AccessoryBuilder.build].
     */
    @JvmStatic
    fun clickable(composer: Composer, disabled: Boolean, onClick: () -> Unit): ListItemControl =
        AccessoryBuilder.build(composer, disabled, onClick)
}

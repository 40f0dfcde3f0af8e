package app.ui.click

import androidx.compose.runtime.Composer
import app.listitem.LinkControl
import app.listitem.ListItemControl

/** The trailing accessory of a tappable row, built where the row's click handler was remembered. */
object AccessoryBuilder {
    /**
     * Closes the replace group in which the caller remembered [onClick] and gives the row's
     * trailing link, which runs [onClick]; [disabled] gives a link without an action.
     */
    fun build(composer: Composer, disabled: Boolean, onClick: () -> Unit): ListItemControl {
        composer.endReplaceGroup()
        return LinkControl(if (disabled) null else onClick)
    }
}

package app.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the intro screens' parts. */
object Dimens {
    /** The height of an intro screen's header image (the care advisor's intro). */
    val introImageHeight: Dp = 256.dp

    /** The sizes themselves, under the short name that hand-compiled screens read. */
    val a: Dimens get() = this
}

package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes shared by the selector controls. */
object Dimens {
    val cornerRadius: CornerRadius = CornerRadius

    /** Corner radii: the tab selector's outline and the highlight inside it (4 dp inset, so 4 dp less). */
    object CornerRadius {
        val selector: Dp = 12.dp
        val indicator: Dp = 8.dp
    }
}

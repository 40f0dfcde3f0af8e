package app.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the feed's cards. */
object Dimens {
    /** The corner radius of a card (8 dp, as theme.ThemeShapes gives). */
    val cornerRadius: Dp = 8.dp
}
